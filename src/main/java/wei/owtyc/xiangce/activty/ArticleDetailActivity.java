/*
 * Detail screen that downloads a web page, keeps only the article body and shows it in a WebView.
 * The intent's DataModel supplies the page URL in its content field. loadContent fetches and trims
 * the HTML on a worker thread, then posts back to the UI thread. There the loading indicator is
 * hidden and either the HTML is loaded or an error tip is shown.
 */
package wei.owtyc.xiangce.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import jianji.xiaoji.cheszi.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import wei.owtyc.xiangce.ad.AdActivity;
import wei.owtyc.xiangce.entity.DataModel;
import wei.owtyc.xiangce.view.ProgressWebView;

public class ArticleDetailActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void loadContent(String url) {
        showLoading("加载中...");
        // Jsoup.connect(...).get() does blocking network I/O, which must not run on the main
        // thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Element doc = Jsoup.connect(url).get();
                    Elements divContent = doc.getElementsByClass("single-content");
                    // These edits run on the whole document, but divContent holds the same nodes,
                    // so its html later includes them: images stretch to full width with
                    // proportional height, and links lose their targets.
                    for (Element e : doc.getElementsByTag("img")) {
                        e.removeAttr("style");
                        e.attr("width", "100%").attr("height", "auto");
                    }
                    for (Element e : doc.getElementsByTag("a")) {
                        e.removeAttr("href");
                    }
                    Elements elements = doc.getElementsByClass("reply-read");
                    if (elements != null)
                        elements.remove();
                    String content = divContent.html();
                    // Views may only be touched on the UI thread, so results go through
                    // topBar.post.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // With a null base URL, relative paths left in the content do not
                            // resolve against the original site.
                            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                        }
                    });

                } catch (IOException e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void setupViews() {

        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        DataModel dataModel = (DataModel) getIntent().getSerializableExtra("model");

        topBar.setTitle("详情");

        loadContent(dataModel.content);

    }
}
