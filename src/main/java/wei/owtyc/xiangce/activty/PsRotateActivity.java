package wei.owtyc.xiangce.activty;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import jianji.xiaoji.cheszi.R;

/**
 * Rotate screen: turns the image left or right by a quarter turn or mirrors it horizontally, each
 * step applied to the current result, and saves it.
 */
public class PsRotateActivity extends PsBaseActivity {
    public static final Companion Companion = new Companion(PsRotateActivity.class);

    public PsRotateActivity() {
        super("旋转");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ps_rotate;
    }

    @Override
    protected void setupEditor() {
        findViewById(R.id.rotate_left).setOnClickListener(v -> rotate(-90));
        findViewById(R.id.rotate_right).setOnClickListener(v -> rotate(90));
        findViewById(R.id.rotate_flip).setOnClickListener(v -> flip());
    }

    private void rotate(float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        transform(matrix);
    }

    private void flip() {
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);
        transform(matrix);
    }

    private void transform(Matrix matrix) {
        show(Bitmap.createBitmap(current, 0, 0, current.getWidth(), current.getHeight(), matrix, true));
    }
}
