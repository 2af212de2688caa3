package wei.owtyc.xiangce.ad;

import wei.owtyc.xiangce.base.BaseFragment;

/**
 * A fragment that shows an interstitial before an action. onAdClose runs once the ad is over, at
 * once when ads are disabled; unless overridden it runs afterViews() again.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showAd() {
        if (AdConfig.adDisabled) {
            onAdClose();
        } else {
            AdManager.getInstance().showInterstitial(mActivity, this::onAdClose);
        }
    }

    protected void onAdClose() {
        afterViews();
    }
}
