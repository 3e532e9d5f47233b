/*
 * Base for resource loaders that passes progress text and the finish signal to the listener given
 * at construction, which the loader relies on as non-null.
 */
package pl.weldevo.netigenapi;

public abstract class BaseResourcesLoader {
    private LoadProgressListener loadProgressListener;

    protected BaseResourcesLoader(LoadProgressListener loadProgressListener){
        this.loadProgressListener = loadProgressListener;
    }

    public void onLoadProgress(String loadProgress){
        loadProgressListener.onLoadProgress(loadProgress);
    }

    public void onFinishLoading(){
        loadProgressListener.onFinishLoading();
    }
}
