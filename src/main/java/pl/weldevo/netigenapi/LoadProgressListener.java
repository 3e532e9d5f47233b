package pl.weldevo.netigenapi;

/**
 * Receives what a BaseResourcesLoader reports while the splash loads its resources.
 */
public interface LoadProgressListener {

    void onLoadProgress(String loadProgress);

    /**
     * BaseSplashActivity then starts the next screen and finishes, so this must be called only
     * once.
     */
    void onFinishLoading();
}
