package wei.owtyc.xiangce.activty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jianji.xiaoji.cheszi.R;

import wei.owtyc.xiangce.base.BaseActivity;
import wei.owtyc.xiangce.util.FileUtils;

/**
 * Filter screen: shows the picked image with one of a few colour filters (original, black and
 * white, sepia, inverted) applied to the original, and saves the result.
 */
public class PsFilterActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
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
    private ImageView image;
    private Bitmap original;
    private Bitmap current;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ps_filter;
    }

    @Override
    protected void setupViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("滤镜");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(v -> save());
        image = findViewById(R.id.image);
        original = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        current = original;
        image.setImageBitmap(current);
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
        current = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(current).drawBitmap(original, 0, 0, paint);
        image.setImageBitmap(current);
    }

    private void save() {
        if (FileUtils.saveImage(current) == null) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    public static final class Companion {

        public final void start(Context context, String path) {
            Intent intent = new Intent(context, PsFilterActivity.class).putExtra("path", path);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        private Companion() {
        }
    }
}
