/*
 * Shows the saved photo albums in a one-column list and lets the user create, open and delete
 * them, all stored through LitePal. An album is an AlbumModel row whose parID matches the chridId
 * of its HomeModel photo rows. Tapping qib_input records the view and calls showAd.
 * checkPermission, posted once views are ready, requests storage access with openPicker as the
 * callback, but only when a view has been recorded. Picked images lead to a naming dialog that
 * saves the rows. Each change, and any RefreshEvent, reloads the list on a background thread.
 */
package wei.owtyc.xiangce.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickerContract;
import com.quexin.pickmedialib.PickerParameter;
import com.quexin.pickmedialib.PickerResult;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jianji.xiaoji.cheszi.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import wei.owtyc.xiangce.activty.AlbumActivity;
import wei.owtyc.xiangce.ad.AdFragment;
import wei.owtyc.xiangce.adapter.HomeAdapter;
import wei.owtyc.xiangce.decoration.GridSpacingDecoration;
import wei.owtyc.xiangce.entity.AlbumModel;
import wei.owtyc.xiangce.entity.HomeModel;
import wei.owtyc.xiangce.entity.RefreshEvent;
import wei.owtyc.xiangce.util.PermissionHelper;

public class HomeFrament extends AdFragment {
    @BindView(value = R.id.list)
    RecyclerView list;

    private HomeAdapter adapter;
    /**
     * Set by onClick and checked by checkPermission; stays null until the user taps qib_input.
     */
    private View clickedView;
    private ActivityResultLauncher<PickerParameter> pickerLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initData() {
        initRecycler();
    }

    @Override
    protected void afterViews() {
        // Posting moves the check to a later main-thread turn instead of running it during view
        // setup.
        list.post(this::checkPermission);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // registerForActivityResult must be called before the fragment reaches STARTED, so the
        // launcher is created here, ahead of any openPicker call.
        pickerLauncher = registerForActivityResult(new PickerContract(), this::onPickResult);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Albums reload when AlbumActivity posts a RefreshEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onCreate, so the bus holds no reference to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.qib_input)
    public void onClick(View view) {
        clickedView = view;
        showAd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        refreshAlbums();
    }

    /**
     * Runs on the worker thread started by refreshAlbums. The queries happen off the main thread,
     * and the adapter is updated only through runOnView. One load runs at a time, so the last
     * list applied is from the newest query.
     */
    private synchronized void loadAlbums() {
        // Albums come back newest first by id. For each album, the photos whose chridId equals its
        // parID are also read newest first, so index 0 is the most recently added photo and
        // becomes the cover. An album with no photos gets an empty cover string.
        List<AlbumModel> albums = LitePal.order("id desc").find(AlbumModel.class);
        final List<AlbumModel> modelList = new ArrayList<>();
        for (AlbumModel model : albums) {
            // A fresh AlbumModel is built with only the displayed fields, with img carrying the
            // cover found above.
            AlbumModel bean = new AlbumModel();
            List<HomeModel> photos = LitePal.order("id desc").where("chridId=?", model.parID).find(HomeModel.class);
            bean.date = model.date;
            bean.img = photos.size() > 0 ? photos.get(0).img : "";
            bean.id = model.id;
            bean.parID = model.parID;
            bean.title = model.title;
            modelList.add(bean);
        }

        runOnView(() -> showAlbums(modelList));
    }

    private void onPickResult(PickerResult result) {
        // Nothing happens when the picker closes without a selection.
        if (result.isPicked()) {
            showCreateDialog(result.getResultData());
        }
    }

    private void deleteAlbum(AlbumModel model, QMUIDialog dialog, int index) {
        // Removes the album row by id and its photos by parID. The toast and refresh still run
        // when a delete matches no rows.
        LitePal.delete(AlbumModel.class, model.id);
        LitePal.deleteAll(HomeModel.class, "chridId=?", model.parID);
        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
        refreshAlbums();
        dialog.dismiss();
    }

    private void createAlbum(QMUIDialog.EditTextDialogBuilder builder, ArrayList<MediaModel> result, QMUIDialog dialog, int index) {
        CharSequence text = builder.getEditText().getText();
        // A millisecond timestamp string ties the photos to the album: each HomeModel gets it as
        // chridId and the AlbumModel gets it as parID.
        String key = System.currentTimeMillis() + "";
        // A null or empty name only shows a toast, leaving the dialog open so the user can type
        // one.
        if (text != null && text.length() > 0) {
            for (MediaModel localMedia : result) {
                HomeModel imageModel = new HomeModel();
                imageModel.img = localMedia.getPath();
                imageModel.title = text.toString();
                imageModel.chridId = key;
                imageModel.save();
                refreshAlbums();
            }
            // The album row is saved after its photos, with its date stored as text in yyyy/MM/dd
            // form.
            AlbumModel model = new AlbumModel();
            model.title = text.toString();
            model.date = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
            model.parID = key;
            model.save();
            refreshAlbums();
            dialog.dismiss();
        } else {
            Toast.makeText(getActivity(), "请填入相册名称", Toast.LENGTH_SHORT).show();
        }
    }

    private void refreshAlbums() {
        // Every refresh starts its own thread. Results are applied on the UI thread in query order.
        new Thread(() -> loadAlbums()).start();
    }

    private void showDeleteDialog(AlbumModel model) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mContext);
        builder.setTitle("标题");
        builder.setMessage("确定要删除相册吗？");
        builder.addAction("取消", (dialog, index) -> dialog.dismiss());
        builder.addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> deleteAlbum(model, dialog, index));
        builder.show();
    }

    @SuppressLint("SimpleDateFormat")
    private void showCreateDialog(ArrayList<MediaModel> result) {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
        builder.setTitle("提示：");
        builder.setPlaceholder("在此输入您的相册名称");
        builder.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.addAction("取消", (dialog, index) -> dialog.dismiss());
        builder.addAction("确定", ((dialog, index) -> createAlbum(builder, result, dialog, index)));
        builder.show();
    }

    private void initRecycler() {
        adapter = new HomeAdapter();
        // One span makes the grid a single column; the decoration receives 16dp and 0dp converted
        // to pixels.
        list.setLayoutManager(new GridLayoutManager(getContext(), 1));
        list.addItemDecoration(new GridSpacingDecoration(1, QMUIDisplayHelper.dp2px(getContext(), 16), QMUIDisplayHelper.dp2px(getContext(), 0)));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemLongClickListener(this::onItemLongClick);
        // Starts the first load once the adapter and listeners are in place.
        refreshAlbums();
    }

    private void checkPermission() {
        // Does nothing until onClick has recorded a view.
        if (clickedView != null) {
            PermissionHelper.request(requireActivity(), () -> openPicker(),
                    "android.permission.MANAGE_EXTERNAL_STORAGE");
        }
    }

    private void openPicker() {
        PickerParameter parameter = new PickerParameter();
        // Limits the picker to images and requires between 1 and 99 selections.
        parameter.image();
        parameter.min(1);
        parameter.max(99);
        pickerLauncher.launch(parameter);
    }

    private void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        Intent intent = new Intent(getContext(), AlbumActivity.class);
        // Hands the tapped AlbumModel to AlbumActivity under the extra key model.
        intent.putExtra("model", adapter.getItem(position));
        startActivity(intent);
    }

    private boolean onItemLongClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        showDeleteDialog(adapter.getItem(position));
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }

    private void showAlbums(final List<AlbumModel> modelList) {
        adapter.setList(modelList);
        // The adapter shows this empty layout when the list it was given has no items.
        adapter.setEmptyView(R.layout.home_empty_ui);
    }
}
