/*
 * Shows one wallpaper series at a time: a cover image, its description and tags, and a horizontal
 * strip of its pictures, with left and right buttons cycling through the series. buildModels
 * builds every series off the UI thread and delivers them through runOnView to onModelsLoaded,
 * which stores the list and shows currentIndex. Tapping a strip picture stores its path and calls
 * showAd, and onAdClose then previews that path; tapping the cover previews it directly, with no
 * ad.
 */
package wei.owtyc.xiangce.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.ArrayList;
import java.util.List;

import jianji.xiaoji.cheszi.R;

import wei.owtyc.xiangce.ad.AdFragment;
import wei.owtyc.xiangce.adapter.ImageAdapter;
import wei.owtyc.xiangce.adapter.TypeAdapter;
import wei.owtyc.xiangce.entity.Tab3Model;
import wei.owtyc.xiangce.util.FileUtils;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.img) QMUIRadiusImageView2 img;
    @BindView(R.id.tv_describe) TextView tv_describe;
    @BindView(R.id.typeList) RecyclerView typeList;
    @BindView(R.id.tv_type) TextView tv_type;
    @BindView(R.id.picList) RecyclerView picList;

    private TypeAdapter typeAdapter;
    private ImageAdapter imageAdapter;
    /**
     * Holds one model per entry of categoryNames, in the same order, so any currentIndex from 0 to
     * categoryNames.length - 1 is a valid position.
     */
    private List<Tab3Model> models;
    private int currentIndex = 0;
    private Tab3Model currentModel;
    private String selectedImageUrl;

    private static final String[] categoryNames = new String[]{"植物","游戏", "绘画", "美食", "花卉", "风景"};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        loadModels();
        initTypeList();
        initPicList();
    }

    private void loadModels() {
        new Thread(this::buildModels).start();
    }

    private void initPicList() {
        imageAdapter = new ImageAdapter();
        picList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        picList.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(this::onImageClick);
    }

    private void initTypeList() {
        typeAdapter = new TypeAdapter();
        typeList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        typeList.setAdapter(typeAdapter);
    }

    private void showModel(int position) {
        // models.get throws on an out-of-range position; the wrap in onClick keeps every caller's
        // index between 0 and 5.
        currentModel = models.get(position);

        // Glide loads asynchronously and shows the launcher icon until the cover arrives.
        Glide.with(mActivity)
                .load(currentModel.img)
                .placeholder(R.mipmap.ic_launcher)
                .into(img);

        tv_describe.setText(currentModel.describe);
        tv_type.setText(currentModel.type);
        typeAdapter.setList(currentModel.types);
        imageAdapter.setList(currentModel.imgs);
    }

    @Override
    protected void onAdClose() {
        // Posting runs the preview on the UI thread after the ad-close callback has returned.
        picList.post(this::openPendingPreview);
    }

    private void openPendingPreview() {
        // Nothing opens if no strip picture was tapped before the ad.
        if (selectedImageUrl != null) {
            f.a.a.a preview = f.a.a.a.l();
            preview.F(mActivity);
            preview.G(selectedImageUrl);
            preview.H(true);
            preview.I(true);
            preview.J();
        }
    }

    @OnClick({R.id.img, R.id.qib_left, R.id.qib_right})
    public void onClick(View view) {
        // Nothing to show or cycle until onModelsLoaded has run.
        if (models == null) return;
        switch (view.getId()) {
            case R.id.img:
                f.a.a.a preview = f.a.a.a.l();
                preview.F(mActivity);
                // currentModel is set whenever models is non-null, because onModelsLoaded assigns
                // models right before its first showModel call.
                preview.G(currentModel.img);
                preview.H(true);
                preview.I(true);
                preview.J();
                break;
            case R.id.qib_left:
                // Wraps around: with six names, left from 0 goes to 5 and right from 5 goes to 0,
                // so the index never leaves the range of models.
                currentIndex = (currentIndex == 0) ? categoryNames.length - 1 : currentIndex - 1;
                showModel(currentIndex);
                break;
            case R.id.qib_right:
                currentIndex = (currentIndex == categoryNames.length - 1) ? 0 : currentIndex + 1;
                showModel(currentIndex);
                break;
        }
    }

    private void onImageClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedImageUrl = imageAdapter.getItem(position);
        showAd();
    }

    private void onModelsLoaded(List<Tab3Model> items) {
        models = items;
        showModel(currentIndex);
    }

    private void buildModels() {
        List<Tab3Model> models = new ArrayList<>();
        for (int i = 0; i < categoryNames.length; i++) {
            Tab3Model model = new Tab3Model();
            // For index i, the label, the description and the tag list all use entry i, so
            // Tab3Model.getDescribe() and getTypes() need at least six entries or get(i) throws.
            model.type = categoryNames[i] + "系列";
            List<String> images = FileUtils.getImages(categoryNames[i]);
            // images.get(0) throws on a series with no images, stopping the thread before
            // onModelsLoaded is ever called.
            model.img = images.get(0);
            model.imgs = images;
            model.describe = "分享一些" + Tab3Model.getDescribe().get(i) + "壁纸";
            model.types = Tab3Model.getTypes().get(i);
            models.add(model);
        }

        // The local list shadows the models field; the field itself is assigned only on the UI
        // thread, in onModelsLoaded.
        runOnView(() -> onModelsLoaded(models));
    }
}
