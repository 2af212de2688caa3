/*
 * Binds CategoryItem values to item_category cells. The label comes from verticalTitle, not title,
 * and Glide loads the picture from imageUrl into the cell's image view.
 */
package wei.owtyc.xiangce.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jianji.xiaoji.cheszi.R;

/**
 * Category buttons: the first image of the category under its vertical title.
 */
public class CategoryAdapter extends BaseQuickAdapter<CategoryItem, BaseViewHolder> {

    public CategoryAdapter() {
        super(R.layout.item_category);
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryItem item) {
        holder.setText(R.id.tv_title, item.verticalTitle);
        Glide.with(getContext()).load(item.imageUrl).into((ImageView) holder.getView(R.id.image));
    }
}
