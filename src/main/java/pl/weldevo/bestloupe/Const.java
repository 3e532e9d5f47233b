package pl.weldevo.bestloupe;

import android.hardware.Camera.CameraInfo;

public class Const {

    /**
     * The primary user's Pictures folder on the usual storage layout. PhotoHandler saves to the
     * public Pictures folder that Environment gives, regardless of the directory chosen in settings.
     */
    final static public String FOTO_PATH = "/storage/emulated/0/Pictures";
    final static public int BACK_CAMERA = 0;
    /**
     * Value comes from CameraInfo, so it matches the ids Camera.open accepts.
     */
    final static public int FRONT_CAMERA = CameraInfo.CAMERA_FACING_FRONT;
    final static public boolean MIRROR = false;
}
