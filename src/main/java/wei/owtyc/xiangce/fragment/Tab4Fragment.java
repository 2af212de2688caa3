/*
 * Offers four editing entries, qib1 to qib4, and below them a three-column grid of saved media.
 * Each entry requests MANAGE_EXTERNAL_STORAGE through PermissionHelper; the granted callback sets
 * selectedMode to a value from 0 to 3 and calls showAd. onAdClose then launches the picker with
 * that mode. The picker callback sends the first picked path to the filter, sticker, crop or
 * rotate screen. The grid is reloaded from App's save path on each onResume.
 */
package wei.owtyc.xiangce.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.m;
import com.quexin.pickmedialib.PickerContract;
import com.quexin.pickmedialib.PickerParameter;
import com.quexin.pickmedialib.PickerResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import g.c.a.j_2;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;

import jianji.xiaoji.cheszi.R;

import wei.owtyc.xiangce.App;
import wei.owtyc.xiangce.activty.PsCropActivity;
import wei.owtyc.xiangce.activty.PsFilterActivity;
import wei.owtyc.xiangce.activty.PsRotateActivity;
import wei.owtyc.xiangce.activty.PsStickerActivity;
import wei.owtyc.xiangce.ad.AdFragment;
import wei.owtyc.xiangce.adapter.MediaAdapter;
import wei.owtyc.xiangce.decoration.GridSpacingDecoration;
import wei.owtyc.xiangce.util.PermissionHelper;

public class Tab4Fragment extends AdFragment {
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.qib1) QMUIAlphaImageButton qib1;
    @BindView(R.id.qib2) QMUIAlphaImageButton qib2;
    @BindView(R.id.qib3) QMUIAlphaImageButton qib3;
    @BindView(R.id.qib4) QMUIAlphaImageButton qib4;
    @BindView(R.id.bg) ImageView bg;
    @BindView(R.id.tvzp) TextView tvzp;
    @BindView(R.id.rv) RecyclerView rv;

    /**
     * Replaced as a whole by each load callback, never appended to.
     */
    ArrayList<MediaModel> savedMedia = new ArrayList<>();
    private ActivityResultLauncher<PickerParameter> pickLauncher;
    private MediaAdapter mediaAdapter;
    /**
     * -1 means no mode is pending; the switch in onAdClose has no case for it, so an ad closed
     * before any granted tap launches nothing.
     */
    private int selectedMode = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initViews() {
        initPickLauncher();
        initMediaList();

    }

    private void initPickLauncher() {
        // The launcher is registered once per initViews call and is reused by every later
        // onAdClose.
        pickLauncher = registerForActivityResult(new PickerContract(), new ActivityResultCallback<PickerResult>() {
            @Override
            public void onActivityResult(PickerResult result) {
                // Nothing happens if the picker returns without a pick.
                if (result.isPicked()) {
                    // the request code tells which editor to open
                    switch (result.b()) {
                        // Cases 0 to 3 are the same numbers that onAdClose passes to options.m and
                        // that qib1 to qib4 store in selectedMode. Only the first entry of
                        // getResultData is opened, and a value outside 0 to 3 opens nothing.
                        case 0:
                            PsFilterActivity.Companion.start(mContext, result.getResultData().get(0).getPath());
                            break;
                        case 1:
                            PsStickerActivity.Companion.start(mContext, result.getResultData().get(0).getPath());
                            break;
                        case 2:
                            PsCropActivity.Companion.start(mContext, result.getResultData().get(0).getPath());
                            break;
                        case 3:
                            PsRotateActivity.Companion.start(mContext, result.getResultData().get(0).getPath());
                    }
                }
            }
        });
    }

    private void initMediaList() {
        mediaAdapter = new MediaAdapter();
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setAdapter(mediaAdapter);
        // The empty layout shows until a load callback supplies a non-empty list, and again
        // whenever a loaded list is empty.
        mediaAdapter.setEmptyView(R.layout.home_empty_ui);
        // Three columns with 12dp spacing, converted to pixels for the current display.
        rv.addItemDecoration(new GridSpacingDecoration(3, QMUIDisplayHelper.dp2px(mContext, 12), QMUIDisplayHelper.dp2px(mContext, 12)));
        mediaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                f.a.a.a preview = f.a.a.a.l();
                preview.F(mContext);
                // getItem reads the adapter's current list, which the latest load callback set.
                preview.G(mediaAdapter.getItem(position).getPath());
                preview.H(true);
                preview.I(false);
                preview.J();
            }
        });
    }

    private void loadMedia() {
        // The saved list is reloaded only when j_2.d returns true for the MANAGE_EXTERNAL_STORAGE
        // string; otherwise the grid keeps whatever it last showed.
        if (j_2.d(mContext, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            m.m(mContext, App.getInstance().getSavePath(), false, new m.a() {
                @Override
                public void a(ArrayList<MediaModel> list) {
                    // Replacing the adapter list also switches between the grid and the empty
                    // layout.
                    savedMedia = list;
                    mediaAdapter.setList(savedMedia);
                }
            });
        }
    }

    // opens the picker in the mode chosen before the ad was shown
    @Override
    protected void onAdClose() {
        // Posting to qib1 defers the launch until the ad-close callback has returned.
        qib1.post(new Runnable() {
            @Override
            public void run() {
                // The four cases differ only in the number passed to options.m, which equals
                // selectedMode: tapping qib3 stores 2 and launches with m(2). Each launch builds a
                // fresh PickerParameter with image().
                switch (selectedMode) {
                    case 0:
                        PickerParameter options = new PickerParameter();
                        options.image();
                        options.m(0);
                        pickLauncher.launch(options);
                        break;
                    case 1:
                        PickerParameter options2 = new PickerParameter();
                        options2.image();
                        options2.m(1);
                        pickLauncher.launch(options2);
                        break;
                    case 2:
                        PickerParameter options3 = new PickerParameter();
                        options3.image();
                        options3.m(2);
                        pickLauncher.launch(options3);
                        break;
                    case 3:
                        PickerParameter options4 = new PickerParameter();
                        options4.image();
                        options4.m(3);
                        pickLauncher.launch(options4);

                }
            }
        });
    }

    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4})
    public void onClick(View view) {
        // Every button requests the same permission; only the onGranted callback records a mode
        // and shows the ad, so a request that is not granted leaves selectedMode unchanged.
        switch (view.getId()) {
            case R.id.qib1:
                PermissionHelper.request(mContext, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        selectedMode = 0;
                        showAd();
                    }
                }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                break;

            case R.id.qib2:
                PermissionHelper.request(mContext, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        selectedMode = 1;
                        showAd();
                    }
                }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                break;
            case R.id.qib3:
                PermissionHelper.request(mContext, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        selectedMode = 2;
                        showAd();
                    }
                }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                break;
            case R.id.qib4:
                PermissionHelper.request(mContext, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        selectedMode = 3;
                        showAd();
                    }
                }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than in initViews picks up images saved while another screen was
        // in front.
        loadMedia();
    }
}
