package pl.weldevo.netigenapi;

import android.content.Intent;

/**
 * Interface for SplashActivity.
 */
interface ISplashActivity{

    /**
     * Get Intent to launch after finish loading resources.
     * @return Intent which is launched after finish loading resources.
     */
    Intent getIntentToLaunch();

    /**
     * Sets up the loader class.
     */
    boolean setUpLoaderClass();

    /**
     * Decides whether a new interstitial ad is loaded.
     */
    boolean loadNewInterstitial();

}
