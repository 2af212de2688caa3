package wei.owtyc.xiangce.activty;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickerParameter;
import com.quexin.pickmedialib.PickerResult;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import jianji.xiaoji.cheszi.R;

import org.litepal.LitePal;

import wei.owtyc.xiangce.ad.AdActivity;
import wei.owtyc.xiangce.adapter.AlbumAdapter;
import wei.owtyc.xiangce.decoration.GridSpacingDecoration;
import wei.owtyc.xiangce.entity.AlbumModel;
import wei.owtyc.xiangce.entity.HomeModel;
import wei.owtyc.xiangce.entity.RefreshEvent;
import wei.owtyc.xiangce.util.PermissionHelper;

/**
 * Photos of one album. Each photo is a HomeModel row whose chridId equals the album's parID.
 */
public class AlbumActivity extends AdActivity {

    @BindView(R.id.list)
    RecyclerView list;

    private AlbumModel album;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private androidx.activity.result.ActivityResultLauncher<PickerParameter> pickLauncher;

    private void setupList() {
        adapter = new AlbumAdapter();
        list.setLayoutManager(new GridLayoutManager(context, 3));
        // The decoration's column count of 3 must match the grid's span count.
        list.addItemDecoration(new GridSpacingDecoration(3, QMUIDisplayHelper.dp2px(context, 12), QMUIDisplayHelper.dp2px(context, 12)));
        list.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemLongClickListener(this::onItemLongClick);
        loadItems();
    }

    private void onBackClick(View view) {
        this.finish();
    }

    /**
     * Each picked item is saved as a new row with this album's title and parID. The list reloads
     * after every single save, so picking five images reloads five times.
     */
    private void onMediaPicked(PickerResult model) {
        if (model.isPicked()) {
            for (MediaModel m : model.getResultData()) {
                HomeModel h = new HomeModel();
                h.img = m.getPath();
                h.title = album.title;
                h.chridId = album.parID;
                h.save();
                loadItems();
            }
        }
    }

    private void launchPicker() {
        PickerParameter request = new PickerParameter();
        request.image();
        request.min(1);
        request.max(99);
        pickLauncher.launch(request);
    }
    private void onAddClick(View view) {
        PermissionHelper.request(context, this::launchPicker, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    private AlbumAdapter adapter;

    /**
     * The position indexes the adapter's data, which loadItems fills only with HomeModel rows, so
     * this cast holds.
     */
    private void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        f.a.a.a preview = f.a.a.a.l();
        preview.F(context);
        preview.G(((HomeModel) this.adapter.getItem(position)).img);
        preview.H(true);
        preview.I(false);
        preview.J();
    }

    private boolean onItemLongClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        HomeModel m = (HomeModel) this.adapter.getItem(position);
        showDeleteDialog(m);
        return true;
    }

    /**
     * Deletes the row by id, reloads this list, and sends a RefreshEvent so other screens showing
     * these rows can update. Only then is the dialog closed.
     */
    private void deleteItem(HomeModel m, QMUIDialog dialog, int index) {
        LitePal.delete(HomeModel.class, m.id);
        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
        loadItems();
        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshEvent());
        dialog.dismiss();
    }

    private void loadItems() {
        // Newest first (id desc), limited to this album. An empty result shows home_empty_ui.
        List<HomeModel> list = LitePal.order("id desc").where("chridId=?", album.parID).find(HomeModel.class);
        adapter.setList(list);
        adapter.setEmptyView(R.layout.home_empty_ui);
    }

    private void showDeleteDialog(HomeModel m) {
        QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(context);
        dialog.setTitle("标题");
        dialog.setMessage("确定要删除吗？");
        dialog.addAction("取消", (dia, index) -> {
            dia.dismiss();
        });
        dialog.addAction(0, "删除", 2, (dia, index) -> {
            deleteItem(m, dia, index);
        });

        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    protected void setupViews() {
        topbar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        // Without the "model" extra, setup stops here. The list, banner, picker launcher and add
        // button are then never set.
        album = getIntent().getParcelableExtra("model");
        if (album == null)
            return;
        topbar.setTitle(album.title);
        setupList();
        setupBanner(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));
        // registerForActivityResult must be called before the activity reaches STARTED. That is
        // why it is here and not in the add-button handler.
        pickLauncher = registerForActivityResult(new com.quexin.pickmedialib.PickerContract(), this::onMediaPicked);
        topbar.addRightTextButton("添加", R.id.topbar_right_btn).setOnClickListener(view -> onAddClick(view));
    }

}
