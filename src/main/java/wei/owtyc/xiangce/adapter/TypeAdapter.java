/*
 * Binds each tag string to an item_type cell as the text of tv_type; this adapter sets no images
 * and no click handling.
 */
package wei.owtyc.xiangce.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jianji.xiaoji.cheszi.R;

/**
 * The tag words of a series.
 */
public class TypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TypeAdapter() {
        super(R.layout.item_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_type, item);
    }
}
