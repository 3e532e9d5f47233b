package pl.weldevo.netigenapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class Utils {

    /**
     * One code for every permission, so a result handler cannot tell the requests apart by code.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;

    /**
     * Returns true when the permission is already granted; otherwise asks for it and returns
     * false.
     */
    public static boolean checkAndAskAndroidPermission(Activity activity, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The answer arrives later in onRequestPermissionsResult; false is returned even if the
        // user then grants.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, PERMISSION_REQUEST_CODE);
        return false;
    }

    /**
     * Opens the app's page in the store app, or on the store's web site when no store app is
     * installed.
     */
    public static void openMarketLink(Activity activity, String packageName) {
        try {
            // The market scheme opens only with a store app; without one this throws
            // ActivityNotFoundException.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
