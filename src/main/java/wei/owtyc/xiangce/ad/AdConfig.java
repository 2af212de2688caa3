package wei.owtyc.xiangce.ad;

import android.content.Context;

import wei.owtyc.xiangce.App;

/**
 * Ad settings. The personalised-recommendation flag is kept in SharedPreferences, on by default.
 */
public class AdConfig {
    public static final String UMENG_APP_KEY = "umeng_app_key";
    public static boolean adDisabled = false;
    /** 2 loads the banner through the shared AdManager before it is placed. */
    public static int adMode = 2;

    private static final String PREFS = "ad_config";
    private static final String PERSONALIZED = "personalized";

    public static boolean isPersonalized() {
        return App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(PERSONALIZED, true);
    }

    public static void setPersonalized(boolean personalized) {
        App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(PERSONALIZED, personalized).apply();
    }
}
