package wei.owtyc.xiangce.activty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jianji.xiaoji.cheszi.R;

import wei.owtyc.xiangce.base.BaseActivity;
import wei.owtyc.xiangce.util.FileUtils;

/**
 * Crop screen: cuts the largest centred 1:1, 3:4 or 16:9 rectangle out of the original image and
 * saves the result.
 */
public class PsCropActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    private ImageView image;
    private Bitmap original;
    private Bitmap current;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ps_crop;
    }

    @Override
    protected void setupViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("裁剪");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(v -> save());
        image = findViewById(R.id.image);
        original = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        current = original;
        image.setImageBitmap(current);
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
        current = Bitmap.createBitmap(original, (original.getWidth() - width) / 2,
                (original.getHeight() - height) / 2, width, height);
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
            Intent intent = new Intent(context, PsCropActivity.class).putExtra("path", path);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        private Companion() {
        }
    }
}
