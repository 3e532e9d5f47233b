package pl.weldevo.netigenapi;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Splash screen base: asks for a new interstitial when the subclass wants one, then launches the
 * subclass's intent, at once without a loader class or when its BaseResourcesLoader finishes.
 */
public abstract class BaseSplashActivity extends AppCompatActivity implements ISplashActivity, AdmobIds, LoadProgressListener {

    /**
     * Null unless loadNewInterstitial returned true in onCreate.
     */
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (loadNewInterstitial()) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getFullScreenId());
            interstitialAd.loadAd();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Runs after the subclass's onCreate, so its own setup comes before the launch.
        super.onPostCreate(savedInstanceState);
        // True means a loader calls onFinishLoading later; false launches at once.
        if (!setUpLoaderClass()) {
            onFinishLoading();
        }
    }

    @Override
    public void onLoadProgress(String loadProgress) {
        Log.d("BaseSplashActivity", "onLoadProgress: " + loadProgress);
    }

    @Override
    public void onFinishLoading() {
        startActivity(getIntentToLaunch());
        // Finished, so back from the launched screen does not return to the splash.
        finish();
    }
}
