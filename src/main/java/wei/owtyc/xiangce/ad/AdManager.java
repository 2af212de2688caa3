/*
 * Plain stand-in for the ad service, which is not rebuilt: no ad is ever loaded or shown. A
 * banner leaves its container empty and an interstitial "closes" at once, so the app's flow after
 * an ad goes on as it would.
 */
package wei.owtyc.xiangce.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdManager {
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public void init(Context context) {
    }

    public void loadBanner(Activity activity) {
    }

    public void setVisible(boolean visible) {
    }

    /** No banner is served, so the container stays empty and hidden. */
    public void showBanner(ViewGroup container) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /** No interstitial is served: it counts as closed at once. */
    public void showInterstitial(Activity activity, Runnable onClose) {
        onClose.run();
    }
}
