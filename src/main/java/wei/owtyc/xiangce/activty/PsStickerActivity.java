/*
 * Stamps stickers onto the picked image. setupEditor() builds one equal-width tab per entry of the
 * types list and a horizontal sticker list, then selects tab 0. selectType() swaps the tab icons
 * and the list contents. A tapped sticker goes to addSticker(), which draws on a copy of the
 * current result and hands it to show(), so each new sticker lands on top of the earlier ones.
 */
package wei.owtyc.xiangce.activty;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import jianji.xiaoji.cheszi.R;

import wei.owtyc.xiangce.entity.StickerModel;

/**
 * Sticker screen: four group tabs above a row of sticker thumbnails; tapping a sticker draws it in
 * the middle of the current image, at a third of its width. Stickers stack, and the result can be
 * saved.
 */
public class PsStickerActivity extends PsBaseActivity {
    public static final Companion Companion = new Companion(PsStickerActivity.class);
    /**
     * Tab i takes its normal and selected icons from entry i, and the number of tabs follows this
     * list's size.
     */
    private final List<StickerModel> types = StickerModel.getStickerTypeModel();
    /**
     * Filled in setupEditor() in the same order as types, so selectType() can pair the two lists
     * by index.
     */
    private final List<ImageView> typeViews = new ArrayList<>();
    private BaseQuickAdapter<StickerModel, BaseViewHolder> adapter;

    public PsStickerActivity() {
        super("贴纸");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ps_sticker;
    }

    @Override
    protected void setupEditor() {
        // A thumbnail shows only the sticker's icon; addSticker() decodes the larger check-icon
        // picture when the sticker is used.
        adapter = new BaseQuickAdapter<StickerModel, BaseViewHolder>(R.layout.item_sticker) {
            @Override
            protected void convert(BaseViewHolder holder, StickerModel item) {
                holder.setImageResource(R.id.sticker_icon, item.getIcon());
            }
        };
        adapter.setOnItemClickListener((quickAdapter, view, position) -> addSticker(adapter.getItem(position)));
        RecyclerView stickerList = findViewById(R.id.sticker_list);
        stickerList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        stickerList.setAdapter(adapter);
        LinearLayout typeBar = findViewById(R.id.sticker_types);
        for (int i = 0; i < types.size(); i++) {
            ImageView typeView = new ImageView(context);
            int index = i;
            typeView.setOnClickListener(v -> selectType(index));
            // A width of 0 with weight 1 gives every tab an equal share of the bar's width.
            typeBar.addView(typeView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            typeViews.add(typeView);
        }
        // This runs after the adapter is created because selectType() fills it; it sets the tab
        // icons and lists the first group.
        selectType(0);
    }

    /**
     * Marks the tab at index with its selected icon and lists that group's stickers.
     */
    private void selectType(int index) {
        for (int i = 0; i < typeViews.size(); i++) {
            StickerModel type = types.get(i);
            typeViews.get(i).setImageResource(i == index ? type.getCheckIcon() : type.getIcon());
        }
        adapter.setList(stickersOf(index));
    }

    /**
     * Indexes 0 to 2 each map to their own group, and any other index, including 3, falls to the
     * fourth group.
     */
    private List<StickerModel> stickersOf(int index) {
        switch (index) {
            case 0:
                return StickerModel.getStickerModel1();
            case 1:
                return StickerModel.getStickerModel2();
            case 2:
                return StickerModel.getStickerModel3();
            default:
                return StickerModel.getStickerModel4();
        }
    }

    /**
     * Draws the sticker's full-size picture, centred and a third of the image wide, on a copy of
     * the current image.
     */
    private void addSticker(StickerModel sticker) {
        Bitmap stickerBitmap = BitmapFactory.decodeStream(getResources().openRawResource(sticker.getCheckIcon()));
        // A mutable copy is needed for a Canvas to draw on, and current stays unchanged until
        // show() replaces it.
        Bitmap result = current.copy(Bitmap.Config.ARGB_8888, true);
        int width = result.getWidth() / 3;
        // The height keeps the sticker's aspect ratio: for a 900-pixel-wide image and a 200 by 100
        // sticker, width = 300 and height = 300 * 100 / 200 = 150.
        int height = width * stickerBitmap.getHeight() / stickerBitmap.getWidth();
        int left = (result.getWidth() - width) / 2;
        // Continuing the example for a 900 by 1200 image: left = (900 - 300) / 2 = 300 and top =
        // (1200 - 150) / 2 = 525.
        int top = (result.getHeight() - height) / 2;
        // A null source rect draws the whole sticker scaled into the target rect, and the null
        // paint uses default drawing.
        new Canvas(result).drawBitmap(stickerBitmap, null, new Rect(left, top, left + width, top + height), null);
        show(result);
    }
}
