/*
 * Binds MediaModel items to item_pic cells by loading each item's getPath() with Glide. It shares
 * the item_pic layout with AlbumAdapter and PicAdapter, so these grids use the same cell.
 */
package wei.owtyc.xiangce.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.MediaModel;

import jianji.xiaoji.cheszi.R;

/**
 * The saved works.
 */
public class MediaAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    public MediaAdapter() {
        super(R.layout.item_pic);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel item) {
        Glide.with(getContext()).load(item.getPath()).into((ImageView) holder.getView(R.id.image));
    }
}
