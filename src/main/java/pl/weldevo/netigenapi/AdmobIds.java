package pl.weldevo.netigenapi;

/**
 * Interface with methods which must return your AdMob ids.
 */
interface AdmobIds {

    /**
     * @return AdMob Banner Ad id.
     */
    String getBannerId();

    /**
     * @return AdMob Interstitial Ad id.
     */
    String getFullScreenId();

}
