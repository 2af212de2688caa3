package wei.owtyc.xiangce.activty;

import android.graphics.Bitmap;

import jianji.xiaoji.cheszi.R;

/**
 * Crop screen: cuts the largest centred 1:1, 3:4 or 16:9 rectangle out of the original image and
 * saves the result.
 */
public class PsCropActivity extends PsBaseActivity {
    public static final Companion Companion = new Companion(PsCropActivity.class);

    public PsCropActivity() {
        super("裁剪");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ps_crop;
    }

    @Override
    protected void setupEditor() {
        findViewById(R.id.crop_1_1).setOnClickListener(v -> crop(1, 1));
        findViewById(R.id.crop_3_4).setOnClickListener(v -> crop(3, 4));
        findViewById(R.id.crop_16_9).setOnClickListener(v -> crop(16, 9));
    }

    /**
     * Keeps the full width or the full height of the original, whichever limits the ratio, and
     * centres the cut along the other side.
     */
    private void crop(int ratioWidth, int ratioHeight) {
        int width = original.getWidth();
        int height = original.getHeight();
        if (width * ratioHeight > height * ratioWidth) {
            width = height * ratioWidth / ratioHeight;
        } else {
            height = width * ratioHeight / ratioWidth;
        }
        show(Bitmap.createBitmap(original, (original.getWidth() - width) / 2,
                (original.getHeight() - height) / 2, width, height));
    }
}
