/*
 * Robolectric shadow for Camera that reports zoom up to 30 when the base shadow lacks zoom, and
 * hands the static picture bytes straight to the JPEG callback on takePicture.
 */
package pl.weldevo.bestloupe;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/**
 * A camera that zooms up to 30 and hands takePicture the JPEG bytes of {@link #picture}.
 */
@Implements(Camera.class)
public class ZoomingCamera extends ShadowCamera {

    /**
     * Starts empty so the callback gets non-null bytes even when a test sets nothing; it stays
     * until reassigned.
     */
    static byte[] picture = new byte[0];

    @Implementation
    @Override
    protected Camera.Parameters getParameters() {
        Camera.Parameters parameters = super.getParameters();
        if (!parameters.isZoomSupported()) {
            parameters.set("zoom-supported", "true");
            parameters.set("max-zoom", "30");
        }
        return parameters;
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        // Called at once on the caller's thread; shutter and raw are never called.
        jpeg.onPictureTaken(picture, null);
    }
}
