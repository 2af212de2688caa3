/*
 * Robolectric tests for the 我的 tab and the screens it opens: the privacy and agreement texts, the
 * personalized-recommendation switch, feedback, about, the article reader and a picker test
 * fragment. Each test builds its activity, taps views through tap(), which idles the main looper
 * after each click, and builds any started activity by hand from the recorded intent. Network and
 * picker results are faked. The article test serves HTML from a local HttpServer, and pick()
 * answers a picker request with file URIs, reading the outcome from the latest popup tip.
 */
package wei.owtyc.xiangce;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import jianji.xiaoji.cheszi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import wei.owtyc.xiangce.activty.*;
import wei.owtyc.xiangce.ad.AdConfig;
import wei.owtyc.xiangce.entity.DataModel;
import wei.owtyc.xiangce.fragment.TestFragment;

/** The 我的 tab and the screens around it, each driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /**
     * Clicks the view with id and runs the queued main-looper work, so the click's effects can be
     * asserted right away.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a fresh MainActivity and switches to tab 4, which is 我的 in StartTest's tab list.
     */
    private static MainActivity mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static String title(Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    /**
     * Polls done every 10 ms, up to 1000 times (about 10 s), idling the main looper in between. It
     * then returns the latest popup window whatever the outcome. With () -> true it returns at
     * once, giving the current latest tip, which may be null or one shown earlier.
     */
    private static PopupWindow tipAfter(java.util.function.Supplier<Boolean> done) throws Exception {
        for (int i = 0; i < 1000 && !done.get(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void minePrivacyAndAgreementRowsOpenTheirTextWithTopBarAndBack() {
        MainActivity main = mine();
        int[] rows = {R.id.layoutPrivacy, R.id.policy};
        String[] titles = {"隐私政策", "用户协议"};
        int[] texts = {R.string.privacy_policy, R.string.user_agreement};
        // Index type pairs each row with its expected title and string resource: 0 is privacy and
        // 1 is the user agreement.
        for (int type = 0; type < 2; type++) {
            tap(main, rows[type]);
            Intent intent = shadowOf(main).getNextStartedActivity();
            PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
            assertEquals(titles[type], title(page));
            assertEquals(page.getString(texts[type]), ((TextView) page.findViewById(R.id.tv_content)).getText().toString());
            // The top bar's back item is expected to finish the page.
            tap(page, R.id.qmui_topbar_item_left_back);
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void noticeToggleFlipsFlagIconAndToastBothWaysAndTheFlagSurvivesARestart() {
        int[] icons = {R.mipmap.icon_set_notice_close, R.mipmap.icon_set_notice_open};
        String[] toasts = {"个性化推荐已关闭", "个性化推荐已开启"};
        // Each round builds a new MainActivity, so the icon shown before the tap reflects the flag
        // left by the previous round. Round 0 expects the open icon, and the tap turns
        // recommendations off. Round 1 then expects the closed icon, and the tap turns them on
        // again.
        for (int on = 0; on < 2; on++) {
            MainActivity main = mine();
            ImageView notice = main.findViewById(R.id.qib_user_notice);
            assertEquals(View.VISIBLE, notice.getVisibility());
            assertEquals(icons[1 - on], shadowOf(notice.getDrawable()).getCreatedFromResId());
            tap(main, R.id.qib_user_notice);
            assertEquals(toasts[on], ShadowToast.getTextOfLatestToast());
            assertEquals(on == 1, AdConfig.isPersonalized());
            assertEquals(icons[on], shadowOf(notice.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void mineFeedbackRowOpensAFormThatRefusesBlankTextAndFinishesOnceSomethingIsWritten() {
        MainActivity main = mine();
        tap(main, R.id.feedback);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), intent.getComponent().getClassName());
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        ((EditText) page.findViewById(R.id.etContent)).setText(" \n\t ");
        tap(page, R.id.btnSubmit);
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        ((EditText) page.findViewById(R.id.etContent)).setText("很好用");
        tap(page, R.id.btnSubmit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aboutShowsTitleAndVersionAndItsRightButtonGoesBack() {
        AboutActivity page = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", title(page));
        assertEquals("V1.1", ((TextView) page.findViewById(R.id.version)).getText().toString());
        tap(page, R.id.topbar_right_btn);
        assertTrue(page.isFinishing());
    }

    /**
     * Opens the article reader for url, passed as the content of a DataModel in the model extra.
     */
    private static ArticleDetailActivity article(String url) {
        DataModel model = new DataModel();
        model.content = url;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("model", model);
        return Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
    }

    /**
     * Returns the last HTML handed to the reader's WebView through loadDataWithBaseURL, or null if
     * none has been loaded yet.
     */
    private static ShadowWebView.LoadDataWithBaseURL loaded(Activity activity) {
        return shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
    }

    @Test
    public void articleShowsOnlyTheDownloadedContentWithFullWidthImagesAndDeadLinks() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URLs.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The page has text outside the single-content div, and inside it a styled image, a link
        // and a reply-read block, so each of the reader's cleanups shows up in the result.
        byte[] page = ("<html><body><p>页头</p><div class=\"single-content\"><p>正文</p><img src=\"a.png\" style=\"width:9px\">"
                + "<a href=\"http://127.0.0.1/x\">链接</a><div class=\"reply-read\">回复</div></div></body></html>").getBytes(StandardCharsets.UTF_8);
        server.createContext("/a", ex -> {
            ex.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            ArticleDetailActivity ok = article(base + "/a");
            // The download runs off the main thread, so the test polls until HTML reaches the
            // WebView.
            tipAfter(() -> loaded(ok) != null);
            String html = loaded(ok).data;
            assertTrue(html, html.contains("正文") && html.contains("width=\"100%\"") && html.contains("链接"));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // Text outside single-content and the reply-read block are expected to be dropped, as
            // are the style and href attributes; the link's text stays.
            assertFalse(html, html.contains("页头") || html.contains("style") || html.contains("href") || html.contains("回复"));

            // Only /a has a handler, so /missing gets an error status. The reader is expected to
            // show a retry tip and load nothing.
            ArticleDetailActivity missing = article(base + "/missing");
            PopupWindow tip = tipAfter(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
            assertEquals("加载失败，请重试！", ((TextView) tip.getContentView()).getText().toString());
            assertNull(loaded(missing));
            // The loading dialog is expected to be closed after a failure too.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Taps button, checks the picker's MIME type, and answers with file URIs. A single path goes
     * only in the data. More paths also go in a ClipData whose first item repeats the data URI.
     * Returns the text of the latest popup tip.
     */
    private static String pick(FragmentActivity host, int button, String type, String... paths) throws Exception {
        tap(host, button);
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(type, request.getType());
        Intent data = new Intent().setData(Uri.parse("file://" + paths[0]));
        if (paths.length > 1) {
            data.setClipData(ClipData.newRawUri(null, data.getData()));
            for (int i = 1; i < paths.length; i++) data.getClipData().addItem(new ClipData.Item(Uri.parse("file://" + paths[i])));
        }
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, data);
        return ((TextView) tipAfter(() -> true).getContentView()).getText().toString();
    }

    @Test
    public void testFragmentPicksShowThePathOrTheCountPerKindAndACancelShowsNothing() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TestFragment()).commitNow();
        // A single image shows its path. Several items of one kind show a count, and so does a
        // single audio file.
        assertEquals("/sdcard/a.jpg", pick(host, R.id.btnImage, "image/*", "/sdcard/a.jpg"));
        assertEquals("选择了3张图片", pick(host, R.id.btnImages, "image/*", "/p/1.jpg", "/p/2.jpg", "/p/3.jpg"));
        assertEquals("选择了2个视频", pick(host, R.id.btnVideos, "video/*", "/v/1.mp4", "/v/2.mp4"));
        assertEquals("选择了1个音频", pick(host, R.id.btnAudios, "audio/*", "/m/1.mp3"));
        // Kept to show that the cancelled pick below adds no new tip: the latest popup must still
        // be this same object.
        PopupWindow last = tipAfter(() -> true);
        tap(host, R.id.btnImage);
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertSame(last, tipAfter(() -> true));
    }
}
