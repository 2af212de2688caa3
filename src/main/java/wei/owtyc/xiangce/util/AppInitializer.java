package wei.owtyc.xiangce.util;

import wei.owtyc.xiangce.App;
import wei.owtyc.xiangce.ad.AdConfig;
import wei.owtyc.xiangce.ad.AdManager;

/**
 * Start-up work of the app: the ad service starts unless ads are disabled.
 */
public class AppInitializer {

    public static void init(App app) {
        if (!AdConfig.adDisabled) {
            AdManager.getInstance().init(app);
        }
    }
}
