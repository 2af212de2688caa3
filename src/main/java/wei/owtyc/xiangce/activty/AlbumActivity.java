/*
 * Shows the photos of one album, passed in the launching intent under "model", as a three-column
 * grid backed by LitePal HomeModel rows. Adding runs a permission request, then the media picker,
 * and saves each picked image as a row linked by the album's parID. A long press asks for
 * confirmation and deletes the row. Every change reloads the list from the database, and deletions
 * also post a RefreshEvent on the default EventBus for other screens.
 */
package wei.owtyc.xiangce.activty;

import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickerContract;
import com.quexin.pickmedialib.PickerParameter;
import com.quexin.pickmedialib.PickerResult;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import jianji.xiaoji.cheszi.R;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import wei.owtyc.xiangce.ad.AdActivity;
import wei.owtyc.xiangce.adapter.AlbumAdapter;
import wei.owtyc.xiangce.decoration.GridSpacingDecoration;
import wei.owtyc.xiangce.entity.AlbumModel;
import wei.owtyc.xiangce.entity.HomeModel;
import wei.owtyc.xiangce.entity.RefreshEvent;
import wei.owtyc.xiangce.util.PermissionHelper;

public class AlbumActivity extends AdActivity {

    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Album from the intent; its parID is the key linking photo rows to it, and its title is
     * copied into each saved photo.
     */
    private AlbumModel album;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private ActivityResultLauncher<PickerParameter> pickLauncher;

    private void setupList() {
        // The adapter must exist before loadItems, at the end of this method, fills it.
        adapter = new AlbumAdapter();
        list.setLayoutManager(new GridLayoutManager(context, 3));
        list.addItemDecoration(new GridSpacingDecoration(3, QMUIDisplayHelper.dp2px(context, 12), QMUIDisplayHelper.dp2px(context, 12)));
        list.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemLongClickListener(this::onItemLongClick);
        loadItems();
    }

    private void onBackClick(View view) {
        this.finish();
    }

    private void onMediaPicked(PickerResult result) {
        // Cancelled picks change nothing.
        if (result.isPicked()) {
            for (MediaModel media : result.getResultData()) {
                HomeModel photo = new HomeModel();
                photo.img = media.getPath();
                photo.title = album.title;
                // chridId is set to the album's parID so the new row matches the filter in
                // loadItems.
                photo.chridId = album.parID;
                photo.save();
                loadItems();
            }
        }
    }

    private void launchPicker() {
        PickerParameter request = new PickerParameter();
        // Images only, between 1 and 99 per pick.
        request.image();
        request.min(1);
        request.max(99);
        pickLauncher.launch(request);
    }
    private void onAddClick(View view) {
        // launchPicker is passed as the callback to run for the storage permission request.
        PermissionHelper.request(context, this::launchPicker, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    private AlbumAdapter adapter;

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        f.a.a.a preview = f.a.a.a.l();
        preview.F(context);
        // this.adapter is used instead of the parameter because its getItem returns a typed
        // HomeModel.
        preview.G(this.adapter.getItem(position).img);
        preview.H(true);
        preview.I(false);
        preview.J();
    }

    private boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        showDeleteDialog(this.adapter.getItem(position));
        // Returning true consumes the long press so the item click does not also fire.
        return true;
    }

    private void deleteItem(HomeModel photo, QMUIDialog dialog, int index) {
        // Deletes by primary key, then refreshes this grid and notifies subscribers before closing
        // the dialog.
        LitePal.delete(HomeModel.class, photo.id);
        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
        loadItems();
        EventBus.getDefault().post(new RefreshEvent());
        dialog.dismiss();
    }

    private void loadItems() {
        // Selects rows whose chridId equals the album's parID, newest id first; the empty layout
        // shows when none match.
        List<HomeModel> list = LitePal.order("id desc").where("chridId=?", album.parID).find(HomeModel.class);
        adapter.setList(list);
        adapter.setEmptyView(R.layout.home_empty_ui);
    }

    private void showDeleteDialog(HomeModel photo) {
        QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(context);
        dialog.setTitle("标题");
        dialog.setMessage("确定要删除吗？");
        dialog.addAction("取消", (dia, index) -> {
            dia.dismiss();
        });
        // The delete action is styled as negative and passes its dialog to deleteItem, which
        // dismisses it after deleting.
        dialog.addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dia, index) -> {
            deleteItem(photo, dia, index);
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
        album = getIntent().getParcelableExtra("model");
        // Without an album the screen keeps only its back button: the list, banner, picker
        // launcher and add button are never set up.
        if (album == null)
            return;
        topbar.setTitle(album.title);
        setupList();
        setupBanner(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));
        // The launcher is registered before the add button exists, so onAddClick never reaches
        // launchPicker with a null launcher.
        pickLauncher = registerForActivityResult(new PickerContract(), this::onMediaPicked);
        topbar.addRightTextButton("添加", R.id.topbar_right_btn).setOnClickListener(view -> onAddClick(view));
    }

}
