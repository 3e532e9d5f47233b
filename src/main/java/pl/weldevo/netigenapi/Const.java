package pl.weldevo.netigenapi;

public class Const {

    /**
     * AdMob's published sample unit ids: no ad account belongs to this build.
     */
    public static final String FULL_SCREEN_ID = "ca-app-pub-3940256099942544/1033173712";
    /**
     * Banner unit from the same sample set as FULL_SCREEN_ID.
     */
    public static final String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
}
