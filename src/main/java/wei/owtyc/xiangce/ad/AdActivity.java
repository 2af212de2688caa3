package wei.owtyc.xiangce.ad;

import android.view.ViewGroup;

import wei.owtyc.xiangce.base.BaseActivity;

/**
 * An activity with banner ads, placed through AdManager unless ads are disabled.
 */
public abstract class AdActivity extends BaseActivity {

    protected void setupBanner(ViewGroup container, ViewGroup container2) {
        if (AdConfig.adDisabled) return;
        AdManager.getInstance().showBanner(container);
        AdManager.getInstance().showBanner(container2);
    }
}
