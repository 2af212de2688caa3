package wei.owtyc.xiangce.adapter;

import jianji.xiaoji.cheszi.R;

/**
 * The thumbnails of a series, in the small cells of item_thumb.
 */
public class ImageAdapter extends PicAdapter {

    public ImageAdapter() {
        super(R.layout.item_thumb);
    }
}
