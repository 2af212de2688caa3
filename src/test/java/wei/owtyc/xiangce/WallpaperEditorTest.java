/*
 * Robolectric tests with native graphics for the wallpaper tabs, the image preview dialog and the
 * four photo editors, all reached from one MainActivity controller that open() sets up. Pictures
 * are checked by colour: shows() draws an ImageView's drawable and compares its middle pixel,
 * polling through waitFor because images load asynchronously. Editor tests feed a generated 40x20
 * picture through the path extra, tap edit buttons, save, and decode the one new file in the save
 * folder. After a resume, the grid on the 图片美化 tab is expected to list the saved works.
 */
package wei.owtyc.xiangce;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static wei.owtyc.xiangce.AlbumsTest.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.*;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import java.io.*;
import java.util.*;
import jianji.xiaoji.cheszi.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import wei.owtyc.xiangce.activty.*;
import wei.owtyc.xiangce.entity.*;
import wei.owtyc.xiangce.fragment.*;

/** The wallpaper tabs and the four editors, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperEditorTest {
    /**
     * One controller per test instance: open() calls setup() on it, and later steps pause, resume
     * or destroy it.
     */
    private final ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class);

    private ShadowActivity main() {
        return shadowOf(app.get());
    }

    private View open(int tab, Class<?> page) {
        // Granted before setup so that screens needing storage access do not stop at a permission
        // request.
        shadowOf(App.getInstance()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        ((QMUITabSegment) app.setup().get().findViewById(R.id.tabs)).selectTab(tab);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the root view of the first fragment of the requested class in the activity's
        // fragment manager.
        return app.get().getSupportFragmentManager().getFragments().stream().filter(page::isInstance).findFirst().get().getView();
    }

    private View tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private View item(RecyclerView list, int position) throws Exception {
        // Scrolling only requests a layout, so the holder is awaited before its itemView is used.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the image view shows the colour in its middle. */
    private void shows(int color, View view) throws Exception {
        waitFor(() -> {
            Drawable d = ((ImageView) view).getDrawable();
            if (d == null) return false;
            // The drawable is drawn at its intrinsic size into a fresh bitmap, and only the centre
            // pixel is compared, e.g. (20, 10) for a 40x20 image.
            Bitmap b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            d.setBounds(0, 0, b.getWidth(), b.getHeight());
            d.draw(new Canvas(b));
            return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == color;
        });
    }

    /** The latest preview: its image, then any 下载 button. */
    private ViewGroup preview() {
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog's content view holds one container: child 0 is the image, and child 1 is the
        // 下载 button when there is one.
        return (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    private String series(View page) {
        // Joins the type and description texts; adding the empty string turns the two
        // CharSequences into one String.
        return ((TextView) page.findViewById(R.id.tv_type)).getText() + "" + ((TextView) page.findViewById(R.id.tv_describe)).getText();
    }

    private void shown(int color) throws Exception {
        shows(color, preview().getChildAt(0));
    }

    @Test
    public void seriesStartOnPlantsWrapBothWaysAndPreview() throws Exception {
        View page = open(1, Tab3Frament.class);
        RecyclerView tags = page.findViewById(R.id.typeList);
        // The tags load asynchronously; four are expected for the first series.
        waitFor(() -> tags.getAdapter().getItemCount() == 4);
        assertEquals("植物系列分享一些植物、高清、个性、元素壁纸", series(page));
        assertEquals("元素", ((TextView) item(tags, 3)).getText());
        shows(0xFF44C0E5, page.findViewById(R.id.img));
        // Right moves from plants to games. Two lefts go back through plants to landscapes, and
        // one right returns to plants.
        tap(page.findViewById(R.id.qib_right));
        assertTrue(series(page).startsWith("游戏系列"));
        tap(page.findViewById(R.id.qib_left));
        tap(page.findViewById(R.id.qib_left));
        assertEquals("风景系列分享一些风景、高清、治愈壁纸", series(page));
        tap(page.findViewById(R.id.qib_right));
        assertTrue(series(page).startsWith("植物系列"));
        tap(page.findViewById(R.id.img));
        shown(0xFF44C0E5);
        // The second picture in the series list is expected to preview in its own colour.
        tap(item(page.findViewById(R.id.picList), 1));
        shown(0xFF449BE5);
    }

    @Test
    public void categoriesOpenTheirWallpapersAndPicturesDownload() throws Exception {
        View page = open(3, Tab2Frament.class);
        RecyclerView buttons = page.findViewById(R.id.btnList), pics = page.findViewById(R.id.picList);
        waitFor(() -> buttons.getAdapter().getItemCount() == 6);
        List<String> titles = new ArrayList<>();
        int[] firsts = {0xFFE58E44, 0xFFE5D944, 0xFFA7E544, 0xFF5DE544, 0xFF44E576, 0xFF44E5C0};
        for (int i = 0; i < 6; i++) {
            shows(firsts[i], item(buttons, i).findViewById(R.id.image));
            titles.add(((TextView) item(buttons, i).findViewById(R.id.tv_title)).getText().toString());
        }
        assertEquals(List.of("动\n漫", "动\n物", "卡\n通", "建\n筑", "影\n视", "明\n星"), titles);
        assertEquals(2, ((GridLayoutManager) pics.getLayoutManager()).getSpanCount());
        shows(0xFFE54444, item(pics, 0));
        // The last category button starts the wallpaper list for 明星, carried in the type extra.
        tap(item(buttons, 5));
        Intent started = main().getNextStartedActivity();
        assertEquals("明星", started.getStringExtra("type"));
        tap(item(pics, 1));
        // A picture tap shows the preview dialog instead of starting an activity.
        assertNull(main().getNextStartedActivity());
        shown(0xFFE56944);
        assertEquals("下载", ((TextView) tap(preview().getChildAt(1))).getText());
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        // Files saved by 下载 land in the public Pictures folder; the first one's top-left pixel
        // must match the previewed colour.
        File[] saved = android.os.Environment.getExternalStoragePublicDirectory("Pictures").listFiles(File::isFile);
        assertEquals(0xFFE56944, BitmapFactory.decodeFile(saved[0].getPath()).getPixel(0, 0));
        Activity list = Robolectric.buildActivity(WallPaperActivity.class, started).setup().get();
        assertEquals("明星", ((QMUITopBarLayout) list.findViewById(R.id.topbar)).getTopBar().getTitleView().getText());
        tap(item(list.findViewById(R.id.list), 1));
        shown(0xFF44E5E5);
        // putExtra changes the same intent, so the second list is built for 汽车, a type expected to
        // have no wallpapers.
        list = Robolectric.buildActivity(WallPaperActivity.class, started.putExtra("type", "汽车")).setup().get();
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void tapsBeforeTheSeriesLoadAndLeavingBeforeAnyLoadEndsCrashNothing() throws Exception {
        // A Vector collects the uncaught exceptions of worker threads, which may arrive
        // concurrently; the previous handler is restored in finally.
        List<Throwable> crashes = new Vector<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // Threads alive now are remembered, so that only the loads started by this test are joined
        // later.
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        try {
            // held, these keep the loads of 首页, 美图分享 and 壁纸分类 waiting
            synchronized (org.litepal.LitePal.class) {
                synchronized (App.getInstance().getAssets()) {
                    View series = open(1, Tab3Frament.class);
                    // Taps on the large image and on both arrows come before any series has loaded
                    // and must do nothing, leaving the type text empty.
                    for (int id : new int[]{R.id.img, R.id.qib_left, R.id.qib_right}) tap(series.findViewById(id));
                    assertEquals("", ((TextView) series.findViewById(R.id.tv_type)).getText().toString());
                    ((QMUITabSegment) app.get().findViewById(R.id.tabs)).selectTab(3);
                    shadowOf(Looper.getMainLooper()).idle();
                    // The activity is destroyed while the locks still hold the loads back, so the
                    // loads finish only after the screens are gone.
                    app.pause().stop().destroy();
                }
            }
            for (Thread load : Thread.getAllStackTraces().keySet()) {
                // Unnamed threads created with new Thread are called Thread-N. Each new one gets
                // up to 10 s to end once the locks are released.
                if (!running.contains(load) && load.getName().startsWith("Thread-")) load.join(10000);
            }
            // Runs whatever the finished loads posted to the main thread before the crash list is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    /** A 40x20 picture, red on the left half and blue on the right. */
    private File picture() throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // Walks all 800 pixels with one index: x % 40 is the column and x / 40 is the row. For
        // example, x = 45 is (5, 1), which is red since 5 < 20.
        for (int x = 0; x < 800; x++) bitmap.setPixel(x % 40, x / 40, x % 40 < 20 ? Color.RED : Color.BLUE);
        File file = new File(App.getInstance().getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void editorButtonsPickForTheirEditorButACancelOpensNone() throws Exception {
        View page = open(2, Tab4Fragment.class);
        // A plain file is created where the save folder goes, so the folder cannot be made there
        // and the rotate editor's save below is expected to fail.
        File picked = picture(), folder = new File(App.getInstance().getSavePath());
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        // The fifth round reuses qib1 but cancels the pick.
        int[] buttons = {R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4, R.id.qib1};
        Class<?>[] editors = {PsFilterActivity.class, PsStickerActivity.class, PsCropActivity.class, PsRotateActivity.class};
        Intent editor = null;
        for (int i = 0; i < 5; i++) {
            tap(page.findViewById(buttons[i]));
            Intent pick = main().getNextStartedActivityForResult().intent;
            assertEquals("image/*", pick.getType());
            // Cleared so that getNextStartedActivity below sees only what the pick result started.
            main().clearNextStartedActivities();
            main().receiveResult(pick, i < 4 ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent().setData(Uri.fromFile(picked)));
            Intent started = main().getNextStartedActivity();
            if (i == 4) assertNull(started);
            else {
                assertEquals(editors[i].getName(), started.getComponent().getClassName());
                // The picked file's path reaches the editor as the path extra; the last editor
                // intent is kept for the rotate check below.
                assertEquals(picked.getPath(), (editor = started).getStringExtra("path"));
            }
        }
        Activity rotate = Robolectric.buildActivity(PsRotateActivity.class, editor).setup().get();
        tap(rotate.findViewById(R.id.topbar_right_btn));
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertFalse(rotate.isFinishing());
    }

    private Activity editor(Class<? extends Activity> type) throws Exception {
        Activity editor = Robolectric.buildActivity(type, new Intent().putExtra("path", picture().getPath())).setup().get();
        // The picture's middle pixel (20, 10) is blue, so this waits until the editor shows the
        // picture.
        shows(Color.BLUE, editor.findViewById(R.id.image));
        return editor;
    }

    /** Taps the buttons, then 保存; returns the new file's image. */
    private Bitmap save(Activity editor, int... buttons) {
        for (int id : buttons) tap(editor.findViewById(id));
        File folder = new File(App.getInstance().getSavePath());
        folder.mkdirs();
        // Names present before saving are recorded, so that the one added file can be found
        // afterwards.
        List<String> before = Arrays.asList(folder.list());
        tap(editor.findViewById(R.id.topbar_right_btn));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        File[] added = folder.listFiles(f -> !before.contains(f.getName()));
        assertEquals(1, added.length);
        return BitmapFactory.decodeFile(added[0].getPath());
    }

    @Test
    public void editorsSaveTheirEditAsANewWorkThatTheGridShowsOnResume() throws Exception {
        RecyclerView works = open(2, Tab4Fragment.class).findViewById(R.id.rv);
        assertEquals(Color.CYAN, save(editor(PsFilterActivity.class), R.id.filter_gray, R.id.filter_invert).getPixel(0, 0));
        // The expected 35x20 is a full-height 16:9 box: 20 * 16 / 9 = 35.6, kept as 35. So only
        // the later crop_16_9 tap shapes the result.
        Bitmap crop = save(editor(PsCropActivity.class), R.id.crop_1_1, R.id.crop_16_9);
        assertEquals(List.of(35, 20), List.of(crop.getWidth(), crop.getHeight()));
        // The expected result is 20x40 with blue on top and red below: the flip swaps the halves,
        // and the right turn puts the former left half on top.
        Bitmap turned = save(editor(PsRotateActivity.class), R.id.rotate_flip, R.id.rotate_right);
        assertEquals(List.of(20, 40, Color.BLUE, Color.RED), List.of(turned.getWidth(), turned.getHeight(), turned.getPixel(10, 5), turned.getPixel(10, 35)));
        Activity sticker = editor(PsStickerActivity.class);
        RecyclerView stickers = sticker.findViewById(R.id.sticker_list);
        // The first sticker group has 39 entries, and the second type tab switches to 37, matching
        // the group sizes checked in stickerGroupsResolveEveryPictureOnce.
        assertEquals(39, stickers.getAdapter().getItemCount());
        tap(((ViewGroup) sticker.findViewById(R.id.sticker_types)).getChildAt(1));
        assertEquals(37, stickers.getAdapter().getItemCount());
        tap(item(stickers, 0));
        Bitmap stuck = save(sticker);
        // The sticker covers the middle at (20, 10), while the edge at (2, 10) keeps the picture's
        // red.
        assertEquals(List.of(0xFFE55E44, Color.RED), List.of(stuck.getPixel(20, 10), stuck.getPixel(2, 10)));
        // Pausing and resuming lets the grid reload. It is expected to hold the four works saved
        // above, with the sticker work first.
        app.pause().resume();
        waitFor(() -> works.getAdapter().getItemCount() == 4);
        tap(item(works, 0));
        shown(0xFFE55E44);
        // A preview of a saved work has no 下载 button.
        assertEquals(1, preview().getChildCount());
    }

    @Test
    public void stickerGroupsResolveEveryPictureOnce() {
        List<Integer> sizes = new ArrayList<>();
        // getStickerModel1 appears twice, so a second call must again give 39 pictures; every
        // entry needs a non-zero icon and a non-zero check icon.
        for (List<StickerModel> group : List.of(StickerModel.getStickerModel1(), StickerModel.getStickerModel2(), StickerModel.getStickerModel3(),
                StickerModel.getStickerModel4(), StickerModel.getStickerTypeModel(), StickerModel.getMaskShapeModel(), StickerModel.getStickerModel1())) {
            sizes.add(group.size());
            for (StickerModel model : group) assertTrue(model.getIcon() != 0 && model.getCheckIcon() != 0);
        }
        assertEquals(List.of(39, 37, 23, 28, 4, 6, 39), sizes);
    }
}
