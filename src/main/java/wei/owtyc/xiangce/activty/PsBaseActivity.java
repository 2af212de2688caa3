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
 * What the four editors share: the top bar with the title, back and 保存, the picked image (extra
 * "path") as the original and the current result, and saving the current result as a new file.
 */
public abstract class PsBaseActivity extends BaseActivity {
    private final String title;
    protected ImageView image;
    protected Bitmap original;
    protected Bitmap current;

    protected PsBaseActivity(String title) {
        this.title = title;
    }


    /** Sets up the editor's own controls. */
    protected abstract void setupEditor();

    @Override
    protected void setupViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(title);
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(v -> save());
        image = findViewById(R.id.image);
        original = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        show(original);
        setupEditor();
    }

    protected void show(Bitmap bitmap) {
        current = bitmap;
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

    /** Starts one editor with the picked image; each editor's Companion is one of these. */
    public static final class Companion {
        private final Class<? extends PsBaseActivity> editor;

        Companion(Class<? extends PsBaseActivity> editor) {
            this.editor = editor;
        }

        public void start(Context context, String path) {
            Intent intent = new Intent(context, editor).putExtra("path", path);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
