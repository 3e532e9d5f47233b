/*
 * Splash screen that asks for camera permission once the base class has set up. It answers the
 * base class's questions: the full-screen and banner ids come from the shared library constants,
 * no loader class is used, a new interstitial is loaded, and MainMenu is the activity to start
 * next.
 */
package pl.weldevo.bestloupe;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import pl.weldevo.netigenapi.BaseSplashActivity;
import pl.weldevo.netigenapi.Utils;

public class SplashActivity extends BaseSplashActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //ask the user for camera permission
        Utils.checkAndAskAndroidPermission(this, Manifest.permission.CAMERA);
    }


    @Override
    public String getFullScreenId() {
        return pl.weldevo.netigenapi.Const.FULL_SCREEN_ID;
    }

    @Override
    public String getBannerId() {
        return pl.weldevo.netigenapi.Const.BANNER_ID;
    }

    @Override
    public boolean setUpLoaderClass() {
        return false;
    }

    @Override
    public Intent getIntentToLaunch() {
        return new Intent(SplashActivity.this, MainMenu.class);
    }

    @Override
    public boolean loadNewInterstitial() {
        return true;
    }


}
