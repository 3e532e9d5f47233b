package pl.weldevo.core.utils;

import android.app.Activity;
import android.content.Intent;

import pl.weldevo.netigenapi.Utils;

public class AppUtils {

    /**
     * Asks for the permission when it is not granted; true when it already is.
     */
    public static boolean checkPermission(Activity activity, String permission) {
        // On false the request has been sent with code 0, and the answer comes later.
        return Utils.checkAndAskAndroidPermission(activity, permission);
    }

    /**
     * Starts the installed app, or opens its store page when it is not installed.
     */
    public static void openApp(Activity activity, String packageName) {
        // Null when the package is not installed or has no launcher activity.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            activity.startActivity(launch);
        } else {
            Utils.openMarketLink(activity, packageName);
        }
    }
}
