/*
 * A SurfaceView that owns an android.hardware.Camera, shows its preview and offers torch flash,
 * freeze, zoom, autofocus and capture. startCamera opens the camera and registers the view as its
 * own surface callback. surfaceChanged then attaches the holder, records the view size on its
 * first run and resizes the layout params to the preview's aspect ratio. The freez flag, checked
 * by checkNotFrozen, blocks flash, capture, zoom and autofocus while the preview is stopped.
 * releaseCamera frees the camera, and takePicture passes the activity set by setActivity to its
 * wait popup.
 */
package pl.weldevo.bestloupe;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.IOException;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * width and height hold the view size used by adjustPreviewLayout. maxZoom is read when the
     * camera opens and bounds zoomTo.
     */
    private int width, height, maxZoom;
    /**
     * Fixed at 90 degrees, so adjustPreviewLayout always takes its 90/270 branch.
     */
    private int displayOrientation = 90;
    private boolean freez, flash;
    private Activity activity;
    private int currentZoom = 0;
    /**
     * null means no camera is open, and isCameraOpen tests only this.
     */
    public Camera camera = null;

    /**
     * Opens the first camera whose CameraInfo.facing equals facing. If none could be opened, it falls
     * back to Camera.open(), the first back-facing camera. Returns null when both fail, and open
     * errors are only printed.
     */
    public static Camera openCamera(int facing) {
        Camera cam = null;
        Camera.CameraInfo info = new Camera.CameraInfo();

        // If opening a matching index throws, the error is printed and the loop goes on to the
        // next matching index.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                try {
                    cam = Camera.open(i);
                    break;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        if (cam == null) {
            try {
                cam = Camera.open();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return cam;
    }

    public CameraPreview(Context context) {
        super(context);
        initialize();
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
        // Before layout these are usually 0, and surfaceChanged relies on width being 0 to take
        // the surface size instead.
        height = getHeight();
        width = getWidth();
        freez = false;
        flash = false;
    }

    private boolean hasAutoFocus() {
        return getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS);
    }

    private boolean isCameraOpen() {
        return camera != null;
    }

    private boolean hasFlash() {
        return getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    private void adjustPreviewLayout() {
        float previewWidth, previewHeight;

        // The branch makes cameraSizeRatio the displayed width over height; when rotated 90 or 270
        // degrees, the preview size's height is shown across.
        switch (displayOrientation) {
            case 90:
            case 270:
                previewWidth = camera.getParameters().getPreviewSize().width;
                previewHeight = camera.getParameters().getPreviewSize().height;
                break;
            default:
                previewWidth = camera.getParameters().getPreviewSize().height;
                previewHeight = camera.getParameters().getPreviewSize().width;
                break;
        }

        // Example: 1920x1080 preview at 90 degrees gives 1080/1920 = 0.5625.
        float cameraSizeRatio = previewHeight / previewWidth;
        float viewSizeRatio = (float) width / height;

        // The cast needs a RelativeLayout parent; any other parent throws ClassCastException,
        // which surfaceChanged catches and logs.
        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) this.getLayoutParams();

        // Fit to width when the preview is relatively wider, else fit to height. A 1080x2000 view
        // (0.54) becomes 1080x1920; a 1200x1600 view (0.75) becomes 900x1600.
        if (cameraSizeRatio > viewSizeRatio) {
            relativeLayoutParams.width = width;
            relativeLayoutParams.height = (int) (width / cameraSizeRatio);
        } else {
            relativeLayoutParams.width = (int) (height * cameraSizeRatio);
            relativeLayoutParams.height = height;
        }

        relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        this.setLayoutParams(relativeLayoutParams);
    }

    /**
     * Opens a camera with the given CameraInfo facing. The surface callback is registered only once
     * a camera is open, so the preview is started from surfaceCreated and surfaceChanged.
     */
    public boolean startCamera(int facing) {
        try {
            // openCamera may return a camera of another facing through its fallback, or null.
            camera = openCamera(facing);
            if (isCameraOpen()) {
                camera.setDisplayOrientation(displayOrientation);
                getHolder().addCallback(this);
                maxZoom = camera.getParameters().getMaxZoom();
                return true;
            }
        } catch (RuntimeException ignored) {
        }
        return false;
    }

    public boolean toggleFlash() {
        // When frozen, a toast is shown and false is returned without touching the camera.
        if (checkNotFrozen(true)) {
            if (hasFlash()) {
                if (isCameraOpen()) {
                    try {
                        Camera.Parameters parameters = camera.getParameters();
                        // Torch mode keeps the flash lit while the preview runs.
                        if (!flash) {
                            flash = true;
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        } else {
                            flash = false;
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        }
                        camera.setParameters(parameters);
                        camera.startPreview();
                        return true;
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                showToast("There is no flash function in your device");
            }
        }

        return false;
    }

    public boolean toggleFreeze() {
        // Either direction clears the flag, so the next toggleFlash selects torch mode.
        if (flash) flash = false;

        if (isCameraOpen()) {
            // Returns true whenever a camera is open, even if the preview call threw. Freezing
            // sets freez only after stopPreview succeeds.
            if (freez) {
                try {
                    freez = false;
                    camera.startPreview();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    camera.stopPreview();
                    freez = true;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Changes only the fields; the camera's parameters and preview are left as they are.
     */
    public void resetFlags() {
        freez = false;
        flash = false;
    }

    public void releaseCamera() {
        try {
            if (isCameraOpen()) {
                // Re-locks the camera to this process before stopping and releasing it. Nulling
                // the field makes isCameraOpen false; if any step throws, the field keeps its old
                // value.
                camera.lock();
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // surfaceChanged, which follows surfaceCreated, attaches the holder and starts the preview
        // again.
        if (isCameraOpen()) {
            try {
                camera.startPreview();
            } catch (RuntimeException ignored) {
            }

        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        if (holder.getSurface() == null) {
            return;
        }

        // Stops the preview before the display is changed; with no camera this throws and is
        // ignored.
        try {
            camera.stopPreview();
        } catch (Exception ignored) {
        }

        try {
            if (isCameraOpen()) {
                camera.setDisplayOrientation(displayOrientation);
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            }

            // Only the first surface size is kept, because width stays non-zero afterwards.
            if (width == 0) {
                width = w;
                height = h;
            }

            if (isCameraOpen()) adjustPreviewLayout();
        } catch (Exception e) {
            Log.e("CameraPreview", "surfaceChanged: ", e);
        }
    }

    public void takePicture() {
        if (checkNotFrozen(true)) {
            if (isCameraOpen()) {
                try {
                    // PhotoHandler is given the popup and passed as the JPEG callback; the shutter
                    // and raw callbacks are null.
                    final WaitPopup popup = new WaitPopup(activity, R.id.mainLayout, getContext().getString(R.string.custom_capture_wait_title));
                    popup.show();
                    camera.takePicture(null, null, new PhotoHandler(getContext(), popup));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public int getCurrentZoom() {
        return currentZoom;
    }

    public boolean getFlash() {
        return flash;
    }

    public boolean getFreez() {
        return freez;
    }

    public int getMaxZoom() {
        return maxZoom;
    }

    /**
     * info decides whether the frozen toast is shown when the call is blocked.
     */
    public void zoomTo(int value, boolean info) {
        if (checkNotFrozen(info)) {
            // value is a zoom index from 0 to maxZoom, the range of the zoom bars.
            if (isCameraOpen() && (value <= maxZoom) && (value >= 0)) {
                try {
                    Camera.Parameters parameters = camera.getParameters();
                    // Without zoom support nothing changes, currentZoom included.
                    if (!parameters.isZoomSupported()) return;
                    // currentZoom is set before setParameters, so it keeps the new value and the
                    // preview restart still runs even if setParameters throws.
                    currentZoom = value;
                    parameters.setZoom(value);
                    try {
                        camera.setParameters(parameters);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return;
                }

                // The preview is reattached and restarted after each zoom; errors from both calls
                // are ignored.
                try {
                    camera.setPreviewDisplay(getHolder());
                } catch (Exception ignored) {
                }
                try {
                    camera.startPreview();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns true when not frozen.
     */
    private boolean checkNotFrozen(boolean info) {
        if (freez) {
            if (info)
                showToast("You have clicked freezing button. Click this button again to use other functions");
            return false;
        }
        return true;
    }

    public void autoFocus() {
        if (checkNotFrozen(true) && isCameraOpen()) {
            if (hasAutoFocus()) {
                try {
                    // The callback ignores success and restarts the preview. Its camera parameter
                    // shadows the field, hence this.camera.
                    Camera.AutoFocusCallback autoFocusCallback = (success, camera) -> restartPreview();
                    this.camera.autoFocus(autoFocusCallback);
                } catch (RuntimeException ignored) {
                }
            } else showToast("There is no autofocus function in your device");
        }
    }

    /**
     * Steps by 2; from zoom 1 the target -1 fails the range check, so zoom stays at 1 rather than
     * reaching 0. zoomIn likewise cannot pass maxZoom.
     */
    public void zoomOut() {
        zoomTo(this.currentZoom - 2, true);
    }

    public void zoomIn() {
        zoomTo(this.currentZoom + 2, true);
    }

    /**
     * Reattaches the holder and starts the preview; each call's failure is printed separately, so
     * the second call still runs.
     */
    public void restartPreview() {
        try {
            camera.setPreviewDisplay(getHolder());
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            camera.startPreview();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is done here; the camera is freed only by releaseCamera.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
