/*
 * Stand-in for the media picker library (com.quexin.pickmedialib): lists the media files of a
 * folder, newest first, off the main thread and hands them back on it. An absent folder gives an
 * empty list.
 */
package com.quexin.pickmedialib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class m {

    public interface a {
        void a(ArrayList<MediaModel> list);
    }

    /** The flag is an option of the library that the app always leaves off. */
    public static void m(Context context, String folder, boolean flag, a callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File[] files = new File(folder).listFiles(File::isFile);
            ArrayList<MediaModel> list = new ArrayList<>();
            if (files != null) {
                Arrays.sort(files, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));
                for (File file : files) {
                    list.add(new MediaModel(file.getAbsolutePath()));
                }
            }
            main.post(() -> callback.a(list));
        }).start();
    }
}
