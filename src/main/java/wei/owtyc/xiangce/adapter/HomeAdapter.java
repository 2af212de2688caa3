/*
 * Binds AlbumModel rows to item_home cells: it sets the title and date text and loads the img
 * cover with Glide, with the launcher icon as a placeholder while the cover loads.
 */
package wei.owtyc.xiangce.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jianji.xiaoji.cheszi.R;

import wei.owtyc.xiangce.entity.AlbumModel;

/**
 * Album rows: cover, title and date.
 */
public class HomeAdapter extends BaseQuickAdapter<AlbumModel, BaseViewHolder> {

    public HomeAdapter() {
        super(R.layout.item_home);
    }

    @Override
    protected void convert(BaseViewHolder holder, AlbumModel item) {
        holder.setText(R.id.tv_title, item.title);
        holder.setText(R.id.tv_date, item.date);
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_launcher).into((ImageView) holder.getView(R.id.image));
    }
}
