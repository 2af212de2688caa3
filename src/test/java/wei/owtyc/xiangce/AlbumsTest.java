/*
 * Robolectric tests that drive the album screens as a user would: they tap the add button, answer
 * the system picker with a made-up result, fill in the name dialog, and then check rows, toasts
 * and the database. Each test starts from a MainActivity built in start(). The helpers share one
 * pattern: perform a click, then idle the main looper so that posted work runs before the next
 * assertion. Loads that finish on worker threads are awaited with waitFor, which
 * WallpaperEditorTest also imports.
 */
package wei.owtyc.xiangce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jianji.xiaoji.cheszi.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wei.owtyc.xiangce.activty.AlbumActivity;
import wei.owtyc.xiangce.adapter.AlbumAdapter;
import wei.owtyc.xiangce.adapter.HomeAdapter;
import wei.owtyc.xiangce.entity.AlbumModel;
import wei.owtyc.xiangce.entity.HomeModel;

/** Albums: create, list, open, add, preview and delete photos (首页 and AlbumActivity). */
@RunWith(RobolectricTestRunner.class)
public class AlbumsTest {
    private MainActivity main;
    private RecyclerView albums;

    @Before
    public void start() {
        // Granted before the activity is built so that the add button goes straight to the picker;
        // the second test denies it to cover the permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        albums = main.findViewById(R.id.list);
    }

    @Test
    public void createOpenAddPreviewAndDeletePhotosThenDeleteTheAlbum() throws Exception {
        createAlbum("旅行", photo("a"), photo("b"));
        // the empty view is one item and one child too, so wait for the album's own row
        waitFor(() -> albums.getAdapter().getItemCount() == 1 && albums.getChildCount() == 1
                && albums.getChildAt(0).findViewById(R.id.tv_title) != null);
        View row = albums.getChildAt(0);
        assertEquals("旅行", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // The row is expected to show today's date as yyyy/MM/dd, since the album was created
        // moments ago.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), ((TextView) row.findViewById(R.id.tv_date)).getText().toString());

        row.performClick();
        // A row click starts AlbumActivity. Robolectric only records started activities, so the
        // intent is read from the shadow and the activity is built by hand.
        Intent open = shadowOf(main).getNextStartedActivity();
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, open).setup().get();
        RecyclerView photos = album.findViewById(R.id.list);
        idle();
        assertEquals(2, photos.getAdapter().getItemCount());
        // The album's cover is expected to be the last picked photo, b.png.
        assertTrue(((AlbumModel) open.getParcelableExtra("model")).img.endsWith("b.png"));

        album.findViewById(R.id.topbar_right_btn).performClick();
        // The top bar's right button opens the same image picker, answered here with one more
        // photo.
        pick(album, photo("c"));
        idle();
        assertEquals(3, photos.getAdapter().getItemCount());
        // New photos are expected at the front of the list, so c.png is item 0.
        assertTrue(((AlbumAdapter) photos.getAdapter()).getItem(0).img.endsWith("c.png"));

        photos.getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Kept for a reference comparison: the reload is detected once item 0 is no longer this
        // same object.
        Object shown = ((HomeAdapter) albums.getAdapter()).getItem(0);
        // consumed, so no click (a preview) follows the long press
        assertTrue(photos.getChildAt(0).performLongClick());
        click(ShadowDialog.getLatestDialog(), "删除");
        idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, photos.getAdapter().getItemCount());
        // the album list hears of it and reloads
        waitFor(() -> ((HomeAdapter) albums.getAdapter()).getItem(0) != shown);

        // Long-pressing the album row asks for confirmation before the whole album is deleted.
        assertTrue(albums.getChildAt(0).performLongClick());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(text(confirm.getWindow().getDecorView()).contains("确定要删除相册吗？"));
        click(confirm, "删除");
        // Once the only album is gone, the list falls back to its empty view: one item without a
        // tv_title.
        waitFor(() -> albums.getAdapter().getItemCount() == 1 && albums.findViewById(R.id.tv_title) == null);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyNameSavesNothingAndACancelledPickOpensNoDialog() throws Exception {
        // An empty name must be refused with a toast while the name dialog stays open for another
        // try.
        createAlbum("", photo("a"));
        assertEquals("请填入相册名称", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // a list that has not loaded yet shows no row either, so ask the database
        assertTrue(LitePal.order("id").find(AlbumModel.class).isEmpty());
        assertTrue(LitePal.order("id").find(HomeModel.class).isEmpty());

        ShadowDialog.getLatestDialog().dismiss();
        main.findViewById(R.id.qib_input).performClick();
        idle();
        // Answering the picker with RESULT_CANCELED must open no name dialog; the latest dialog is
        // still the one dismissed above.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null);
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // without the permission the picker waits for the user's yes
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        main.findViewById(R.id.qib_input).performClick();
        idle();
        // Robolectric records the permission request and also shows it as a started activity with
        // ACTION_REQUEST_PERMISSIONS. The test delivers the grant itself by calling
        // onRequestPermissionsResult.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
    }

    /**
     * Taps the add button, answers the picker with files, types name into the first EditText of
     * the dialog that opens, and presses 确定. With an empty name the dialog stays shown.
     */
    private void createAlbum(String name, File... files) throws Exception {
        main.findViewById(R.id.qib_input).performClick();
        idle();
        pick(main, files);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText(name);
        click(dialog, "确定");
    }

    /**
     * Answers the pending picker request of activity. The first file becomes a raw-URI ClipData
     * item and each further file is appended, so files needs at least one entry or files[0]
     * throws.
     */
    private void pick(Activity activity, File... files) {
        idle();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
        Intent data = new Intent();
        data.setClipData(ClipData.newRawUri("", Uri.fromFile(files[0])));
        for (int i = 1; i < files.length; i++) data.getClipData().addItem(new ClipData.Item(Uri.fromFile(files[i])));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        idle();
    }

    /**
     * Creates DCIM/<name>.png on Robolectric's external storage holding a single byte; later
     * checks only look at how the path ends.
     */
    private static File photo(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1});
        }
        return file;
    }

    private static void click(Dialog dialog, String label) {
        find(dialog.getWindow().getDecorView(), label).performClick();
        idle();
    }

    /**
     * Depth-first search from view that returns the first match, or null if there is none. When
     * what is a Class, any view of that type matches; otherwise a TextView matches when its text
     * equals what. A label such as 删除 therefore finds the button showing it.
     */
    private static View find(View view, Object what) {
        if (what instanceof Class ? ((Class<?>) what).isInstance(view)
                : view instanceof TextView && what.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), what);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Concatenates the text of every TextView under view in depth-first order, so a message split
     * across several views still matches contains().
     */
    private static String text(View view) {
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) out.append(text(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /**
     * Runs every task queued on the main looper. Without it, posted callbacks such as toasts and
     * adapter updates would not have happened by the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds, for loads on worker threads; fails after 5 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep plus an idle, about 5 s in all. The final assert
        // checks once more, so a condition met in the last round still passes.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
