package pl.weldevo.core.utils;

import android.app.Activity;

import pl.weldevo.netigenapi.Utils;

public class MarketUtils {

    /**
     * Opens the store page of the app to rate it.
     */
    public static void rateApp(Activity activity, String packageName) {
        // Store app first, then the store's web page, as openMarketLink does.
        Utils.openMarketLink(activity, packageName);
    }
}
