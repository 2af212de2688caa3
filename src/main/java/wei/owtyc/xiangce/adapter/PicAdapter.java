/*
 * Binds plain String image addresses to cells with Glide. The public constructor uses item_pic,
 * and the protected one lets subclasses such as ImageAdapter use another layout, which must still
 * contain R.id.image.
 */
package wei.owtyc.xiangce.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jianji.xiaoji.cheszi.R;

/**
 * Images by address, in the grid cells of item_pic.
 */
public class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PicAdapter() {
        this(R.layout.item_pic);
    }

    protected PicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        Glide.with(getContext()).load(item).into((ImageView) holder.getView(R.id.image));
    }
}
