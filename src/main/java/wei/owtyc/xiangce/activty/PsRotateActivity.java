package wei.owtyc.xiangce.activty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.ImageView;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jianji.xiaoji.cheszi.R;

import wei.owtyc.xiangce.base.BaseActivity;
import wei.owtyc.xiangce.util.FileUtils;

/**
 * Rotate screen: turns the image left or right by a quarter turn or mirrors it horizontally, each
 * step applied to the current result, and saves it.
 */
public class PsRotateActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    private ImageView image;
    private Bitmap current;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ps_rotate;
    }

    @Override
    protected void setupViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("旋转");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(v -> save());
        image = findViewById(R.id.image);
        current = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        image.setImageBitmap(current);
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
        current = Bitmap.createBitmap(current, 0, 0, current.getWidth(), current.getHeight(), matrix, true);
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
            Intent intent = new Intent(context, PsRotateActivity.class).putExtra("path", path);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        private Companion() {
        }
    }
}
