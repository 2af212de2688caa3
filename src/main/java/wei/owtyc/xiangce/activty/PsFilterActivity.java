package wei.owtyc.xiangce.activty;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import jianji.xiaoji.cheszi.R;

/**
 * Filter screen: shows the picked image with one of a few colour filters (original, black and
 * white, sepia, inverted) applied to the original, and saves the result.
 */
public class PsFilterActivity extends PsBaseActivity {
    public static final Companion Companion = new Companion(PsFilterActivity.class);
    private static final float[] SEPIA = {
            0.393f, 0.769f, 0.189f, 0, 0,
            0.349f, 0.686f, 0.168f, 0, 0,
            0.272f, 0.534f, 0.131f, 0, 0,
            0, 0, 0, 1, 0};
    private static final float[] INVERT = {
            -1, 0, 0, 0, 255,
            0, -1, 0, 0, 255,
            0, 0, -1, 0, 255,
            0, 0, 0, 1, 0};

    public PsFilterActivity() {
        super("滤镜");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ps_filter;
    }

    @Override
    protected void setupEditor() {
        findViewById(R.id.filter_original).setOnClickListener(v -> applyFilter(new ColorMatrix()));
        findViewById(R.id.filter_gray).setOnClickListener(v -> applyFilter(grayMatrix()));
        findViewById(R.id.filter_sepia).setOnClickListener(v -> applyFilter(new ColorMatrix(SEPIA)));
        findViewById(R.id.filter_invert).setOnClickListener(v -> applyFilter(new ColorMatrix(INVERT)));
    }

    private ColorMatrix grayMatrix() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return matrix;
    }

    /**
     * Draws the original through the given matrix into a new bitmap, so filters never stack.
     */
    private void applyFilter(ColorMatrix matrix) {
        Bitmap result = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(original, 0, 0, paint);
        show(result);
    }
}
