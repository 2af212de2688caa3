package wei.owtyc.xiangce;

import jianji.xiaoji.cheszi.R;

/**
 * The view ids of fragment_test that TestFragment looks up.
 */
public final class ViewIds {
    public static final int topBar = R.id.topBar;
    public static final int btnImage = R.id.btnImage;
    public static final int btnImages = R.id.btnImages;
    public static final int btnVideos = R.id.btnVideos;
    public static final int btnAudios = R.id.btnAudios;
}
