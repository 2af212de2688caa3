/*
 * Shows a horizontal strip of category buttons above a two-column picture grid, and opens a tapped
 * entry only after an ad. buildCategories fills the strip off the UI thread and hands the result
 * back through runOnView, while initPicList fills the grid directly on the UI thread. A tap stores
 * the item in selectedCategory or selectedPic and calls showAd. onAdClose later reads that field,
 * opens the wallpaper screen or a preview, and clears both fields.
 */
package wei.owtyc.xiangce.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import jianji.xiaoji.cheszi.R;

import wei.owtyc.xiangce.activty.WallPaperActivity;
import wei.owtyc.xiangce.ad.AdFragment;
import wei.owtyc.xiangce.adapter.CategoryAdapter;
import wei.owtyc.xiangce.adapter.CategoryItem;
import wei.owtyc.xiangce.adapter.PicAdapter;
import wei.owtyc.xiangce.decoration.GridSpacingDecoration;
import wei.owtyc.xiangce.util.FileUtils;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.btnList) RecyclerView btnList;
    @BindView(R.id.picList) RecyclerView picList;

    private CategoryAdapter categoryAdapter;
    private PicAdapter picAdapter;
    private String selectedPic;
    private CategoryItem selectedCategory;

    /**
     * Names passed to FileUtils.getImages and used as titles; buildCategories starts at index 1,
     * so the first name gets no button in the strip.
     */
    private static final String[] categories = new String[]{"创意","动漫","动物","卡通","建筑","影视","明星"};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        initCategoryList();
        initPicList();

    }

    private void loadCategories() {
        // The image lists are read off the UI thread; buildCategories hands the result back with
        // runOnView.
        new Thread(this::buildCategories).start();
    }

    private void initCategoryList() {
        categoryAdapter = new CategoryAdapter();
        btnList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        btnList.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(this::onCategoryClick);

        // Loading starts after categoryAdapter is assigned, so showCategories always has an
        // adapter to fill when the worker hands its list back.
        loadCategories();
    }

    private void initPicList() {
        picAdapter = new PicAdapter();
        picList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        picList.addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 10)));
        picList.setAdapter(picAdapter);
        // The grid opens on the images of the first entry of FileUtils.getCategories(), read here
        // on the UI thread rather than on a worker.
        picAdapter.setList(FileUtils.getImages(FileUtils.getCategories().get(0)));
        picAdapter.setOnItemClickListener(this::onPicClick);
    }

    @Override
    protected void onAdClose() {
        // Posting defers the open to the UI thread's queue, so it runs after the ad-close callback
        // has returned.
        btnList.post(this::openPendingSelection);
    }

    // Opens whatever was clicked before the ad was shown, then clears it
    private void openPendingSelection() {
        // A pending category is checked first, so if both fields are set only WallPaperActivity
        // opens, with the category title as the "type" extra.
        if (selectedCategory != null) {
            Intent intent = new Intent(getContext(), WallPaperActivity.class);
            intent.putExtra("type", selectedCategory.title);
            startActivity(intent);
        } else if (selectedPic != null) {
            f.a.a.a preview = f.a.a.a.l();
            preview.F(mActivity);
            preview.G(selectedPic);
            preview.H(true);
            preview.I(true);
            preview.J();
        }
        // Both fields are cleared whichever branch ran, so a later ad close with no new tap opens
        // nothing.
        selectedCategory = null;
        selectedPic = null;
    }

    private void onCategoryClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedCategory = categoryAdapter.getItem(position);
        showAd();
    }

    private void onPicClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedPic = picAdapter.getItem(position);
        showAd();
    }

    private void showCategories(List<CategoryItem> items) {
        categoryAdapter.setList(items);
    }

    private void buildCategories() {
        List<CategoryItem> items = new ArrayList<>();
        for (int i = 1; i < categories.length; i++) {
            // images.get(0) below throws if a category has no images; the worker thread then ends
            // without reaching runOnView, and the strip stays empty.
            List<String> images = FileUtils.getImages(categories[i]);
            CategoryItem item = new CategoryItem();
            // one character per line for the vertical label
            StringBuilder builder = new StringBuilder();
            // split("") yields one string per char, so "动漫" becomes {"动", "漫"}, and the loop joins
            // them as "动\n漫" with no newline after the last char.
            String[] split = categories[i].split("");
            for (int j = 0; j < split.length; j++) {
                builder.append(split[j]);
                if (j != split.length - 1) builder.append("\n");
            }
            item.title = categories[i];
            item.imageUrl = images.get(0);
            item.verticalTitle = builder.toString();
            items.add(item);
        }
        // Adapter changes must happen on the UI thread.
        runOnView(() -> showCategories(items));
    }


}
