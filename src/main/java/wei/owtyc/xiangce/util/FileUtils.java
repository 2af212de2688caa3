package wei.owtyc.xiangce.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wei.owtyc.xiangce.App;

/**
 * The wallpapers that ship with the app, in assets/wallpaper/NN (NN the category's index in
 * getCategories()), and the saving of edited images.
 */
public class FileUtils {
    private static final List<String> categories = Arrays.asList("创意", "动漫", "动物", "卡通", "建筑", "影视", "明星",
            "植物", "游戏", "绘画", "美食", "花卉", "风景");

    public static List<String> getCategories() {
        return categories;
    }

    /**
     * The images of the category as file:///android_asset/ addresses; empty for an unknown one.
     */
    public static List<String> getImages(String category) {
        List<String> images = new ArrayList<>();
        String folder = String.format("wallpaper/%02d", categories.indexOf(category));
        try {
            for (String name : App.getInstance().getAssets().list(folder)) {
                images.add("file:///android_asset/" + folder + "/" + name);
            }
        } catch (IOException ignored) {
        }
        return images;
    }

    /**
     * Writes the bitmap as a new PNG file under the app's save path and returns its path, or null
     * when it cannot be written.
     */
    public static String saveImage(Bitmap bitmap) {
        File folder = new File(App.getInstance().getSavePath());
        folder.mkdirs();
        File file = new File(folder, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
