/*
 * Stand-in for the image-preview library (f.a.a.a), which no registry serves: shows one image
 * full screen (through Glide). H(true): a tap closes it. I(true): a 下载 button saves a copy into
 * the public Pictures folder.
 */
package f.a.a;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class a {
    private static final String ASSET = "file:///android_asset/";
    private Context context;
    private String image;
    private boolean tapToClose;
    private boolean download;

    public static a l() {
        return new a();
    }

    public a F(Context context) {
        this.context = context;
        return this;
    }

    public a G(String image) {
        this.image = image;
        return this;
    }

    public a H(boolean tapToClose) {
        this.tapToClose = tapToClose;
        return this;
    }

    public a I(boolean download) {
        this.download = download;
        return this;
    }

    public Dialog J() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Glide.with(context).load(image).into(imageView);
        if (tapToClose) {
            imageView.setOnClickListener(v -> dialog.dismiss());
        }
        if (download) {
            Button button = new Button(context);
            button.setText("下载");
            button.setOnClickListener(v -> Toast.makeText(context, save() ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show());
            root.addView(button, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        dialog.setContentView(root);
        dialog.show();
        return dialog;
    }

    /** Copies the image, an asset or a file, into the public Pictures folder. */
    private boolean save() {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File target = new File(folder, System.currentTimeMillis() + "_" + Uri.parse(image).getLastPathSegment());
        folder.mkdirs();
        try (InputStream in = image.startsWith(ASSET) ? context.getAssets().open(image.substring(ASSET.length()))
                : new FileInputStream(image);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
