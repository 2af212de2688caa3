/*
 * Binds each HomeModel of an album to an item_pic cell by loading its img path with Glide into the
 * cell's image view. Unlike HomeAdapter, no placeholder is set.
 */
package wei.owtyc.xiangce.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jianji.xiaoji.cheszi.R;

import wei.owtyc.xiangce.entity.HomeModel;

/**
 * The photos of an album.
 */
public class AlbumAdapter extends BaseQuickAdapter<HomeModel, BaseViewHolder> {

    public AlbumAdapter() {
        super(R.layout.item_pic);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeModel item) {
        Glide.with(getContext()).load(item.img).into((ImageView) holder.getView(R.id.image));
    }
}
