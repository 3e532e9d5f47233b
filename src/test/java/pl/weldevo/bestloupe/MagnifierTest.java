/*
 * Robolectric tests that drive MainMenu through its buttons and seek bars with ZoomingCamera as
 * the camera shadow, checking the preview lifecycle, permission requests, zoom, flash, freeze,
 * autofocus, photo saving, full screen and back. setUp declares a camera before every test, and
 * tests that need flash or autofocus declare those features themselves. The static helpers
 * startMenu, click and iconOf are shared with SettingsTest and SplashAndAdsTest, so changing them
 * changes those tests too.
 */
package pl.weldevo.bestloupe;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ZoomingCamera.class)
public class MagnifierTest {

    /**
     * The toast every blocked function must show while the picture is frozen.
     */
    static final String FREEZING = "You have clicked freezing button. Click this button again to use other functions";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Only the camera feature is declared for all tests; flash and autofocus stay absent
        // unless a test sets them, which the "no flash" and "no autofocus" tests rely on.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
    }

    /** MainMenu with the camera permission granted, started, its splash closed. */
    static ActivityController<MainMenu> startMenu(Application app) {
        // The permission is granted before the activity is built, because the camera is opened
        // during startup; previewWithoutThePermissionAsksForIt skips this helper to see the
        // request instead.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
        // Three seconds matches the splash's 3000 ms delay posted on the main looper, so idling
        // this long runs its close along with any other posted work.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        return controller;
    }

    /** Idles after the click, also when it throws, so Butter Knife's debouncing lets the next one through. */
    static void click(MainMenu menu, int id) {
        try {
            menu.findViewById(id).performClick();
        } finally {
            // Idling also runs work the click handler posts, such as fragment transactions, before
            // the test asserts.
            shadowOf(getMainLooper()).idle();
        }
    }

    static int iconOf(MainMenu menu, int id) {
        // Robolectric records the resource a drawable was made from, so icon checks compare
        // against R.drawable ids.
        return shadowOf(((ImageView) menu.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(MainMenu menu, int id) {
        return ((TextView) menu.findViewById(id)).getText().toString();
    }

    @Test
    public void previewOpensTheCameraOnResumeAndReleasesItOnPause() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Two back-facing cameras are registered so the test can tell whether startup opens more
        // than one.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, back);
        ActivityController<MainMenu> controller;
        try {
            controller = startMenu(app);
        } finally {
            // Cleared in finally so the registered cameras do not reach other tests even when
            // startup throws.
            ShadowCamera.clearCameraInfo();
        }
        MainMenu menu = controller.get();
        // Kept before pause, because pause sets the field to null and the released handle must
        // still be checked.
        Camera camera = menu.cameraPreview.camera;

        // Only the first of two back cameras is opened, so no second handle is left unreleased.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        // No request is recorded, since startMenu granted the camera permission beforehand.
        assertNull(shadowOf(menu).getLastRequestedPermission());
        // Both zoom bars share a maximum of 30, the range the label and step checks below rely on.
        assertEquals(30, menu.seekBarZoom.getMax());
        assertEquals(30, menu.seekBarZoomFull.getMax());
        // Flash and freeze icons start in their off state.
        assertEquals(R.drawable.btn_lampa, iconOf(menu, R.id.flash));
        assertEquals(R.drawable.btn_zatrzymaj, iconOf(menu, R.id.freezFullScreen));
        assertFalse(menu.cameraPreview.getFlash());

        controller.pause();
        assertNull(menu.cameraPreview.camera);
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void previewWithoutThePermissionAsksForIt() {
        // Built without startMenu, so the camera permission is not granted.
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();

        // Request code 1 marks the camera request; the storage request uses 2.
        assertEquals(1, shadowOf(menu).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CAMERA, shadowOf(menu).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(menu.cameraPreview.camera);
    }

    @Test
    public void zoomBarsZoomTheCameraAndShowTheLevel() {
        MainMenu menu = startMenu(app).get();

        // Progress 30 shows x5 and 15 shows x3, with x1 at 0 in the full-screen test, while the
        // camera's zoom index is set to the progress value itself.
        menu.seekBarZoom.setProgress(30);
        assertEquals("x5", text(menu, R.id.main_tvzoom));
        assertEquals(30, menu.cameraPreview.camera.getParameters().getZoom());

        menu.seekBarZoomFull.setProgress(15);
        assertEquals("x3", text(menu, R.id.full_tvzoom));
        assertEquals(15, menu.cameraPreview.getCurrentZoom());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void zoomLabelsAreSizedInPixelsFromTheScreenHeight() {
        MainMenu menu = startMenu(app).get();

        // The xxhdpi qualifier fixes the display metrics; the expected size is 2.7% of the screen
        // height in pixels, compared with a small float tolerance.
        float size = menu.getResources().getDisplayMetrics().heightPixels * .027f;
        assertEquals(size, menu.tvZoomMain.getTextSize(), .01f);
        assertEquals(size, menu.tvZoomFull.getTextSize(), .01f);
    }

    @Test
    public void zoomButtonsStepByTwoAndMoveTheirBar() {
        MainMenu menu = startMenu(app).get();

        // Each press moves the zoom by two: two main presses give 4, and the full-screen plus
        // starts from that shared zoom to reach 6, then its minus returns to 4.
        click(menu, R.id.main_plus_btn);
        click(menu, R.id.main_plus_btn);
        assertEquals(4, menu.seekBarZoom.getProgress());
        click(menu, R.id.full_plus_btn);
        assertEquals(6, menu.seekBarZoomFull.getProgress());
        click(menu, R.id.full_minus_btn);
        assertEquals(4, menu.seekBarZoomFull.getProgress());
        // Three main minus presses from 4 go 2, 0, then stay at 0, so the zoom is held at its
        // lower end.
        click(menu, R.id.main_minus_btn);
        click(menu, R.id.main_minus_btn);
        click(menu, R.id.main_minus_btn);
        assertEquals(0, menu.cameraPreview.getCurrentZoom());
        assertEquals(0, menu.seekBarZoom.getProgress());
    }

    @Test
    public void flashTurnsTheTorchOnAndOff() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        MainMenu menu = startMenu(app).get();

        // Turning the torch on from one button also switches the other button's icon, and the same
        // holds when it is turned off.
        click(menu, R.id.flash);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, menu.cameraPreview.camera.getParameters().getFlashMode());
        assertEquals(R.drawable.btn_lampa_on, iconOf(menu, R.id.flashFullScreen));
        click(menu, R.id.flashFullScreen);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, menu.cameraPreview.camera.getParameters().getFlashMode());
        assertEquals(R.drawable.btn_lampa, iconOf(menu, R.id.flash));
    }

    @Test
    public void flashWithoutTheDeviceFlashSaysSo() {
        MainMenu menu = startMenu(app).get();

        // No flash feature is declared here, so the click only shows the toast and leaves the
        // flash off.
        click(menu, R.id.flash);
        assertEquals("There is no flash function in your device", ShadowToast.getTextOfLatestToast());
        assertFalse(menu.cameraPreview.getFlash());
    }

    @Test
    public void freezeStopsThePreviewAndBlocksTheOtherFunctions() {
        // Storage permission is granted up front, so the photo click below meets no missing
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainMenu menu = startMenu(app).get();
        // The preview is started by hand so the freeze has a running preview to stop.
        menu.cameraPreview.camera.startPreview();
        Camera camera = menu.cameraPreview.camera;

        click(menu, R.id.freez);
        assertFalse(shadowOf(camera).isPreviewing());
        assertEquals(R.drawable.btn_zatrzymaj_on, iconOf(menu, R.id.freezFullScreen));
        assertFalse(menu.seekBarZoom.isEnabled());
        assertFalse(menu.seekBarZoomFull.isEnabled());
        for (int id : new int[]{R.id.flash, R.id.main_plus_btn, R.id.AF, R.id.photo}) {
            // Resetting before each click makes the latest toast belong to that click alone.
            ShadowToast.reset();
            click(menu, id);
            assertEquals(FREEZING, ShadowToast.getTextOfLatestToast());
        }
        // The plus click during freeze left the zoom at 0.
        assertEquals(0, menu.cameraPreview.getCurrentZoom());

        // Unfreezing from the full-screen button restarts the preview and resets the small freeze
        // icon too.
        click(menu, R.id.freezFullScreen);
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(R.drawable.btn_zatrzymaj, iconOf(menu, R.id.freez));
        assertTrue(menu.seekBarZoom.isEnabled());
    }

    @Test
    public void autofocusFocusesAndRestartsThePreview() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS, true);
        MainMenu menu = startMenu(app).get();
        Camera camera = menu.cameraPreview.camera;

        click(menu, R.id.AFFullScreen);
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
        // Simulates the camera reporting a successful focus; MainMenu is expected to restart the
        // preview in response.
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        assertTrue(shadowOf(camera).isPreviewing());
    }

    @Test
    public void autofocusWithoutTheFeatureSaysSo() {
        MainMenu menu = startMenu(app).get();

        click(menu, R.id.AF);
        assertEquals("There is no autofocus function in your device", ShadowToast.getTextOfLatestToast());
        // Without the autofocus feature the camera is never asked to focus.
        assertFalse(shadowOf(menu.cameraPreview.camera).hasRequestedAutoFocus());
    }

    @Test
    public void photoWithoutTheStoragePermissionAsksForIt() {
        MainMenu menu = startMenu(app).get();

        click(menu, R.id.photoFullScreen);
        // Request code 2 marks the storage request, as opposed to 1 for the camera.
        assertEquals(2, shadowOf(menu).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(menu).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void photoIsSavedRotatedAndThePopupCloses() {
        // A 40 by 20 JPEG becomes the picture ZoomingCamera hands back, so the saved file's size
        // shows whether it was turned a quarter turn.
        Bitmap shot = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        shot.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        ZoomingCamera.picture = jpeg.toByteArray();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainMenu menu = startMenu(app).get();

        click(menu, R.id.photo);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("Image saved: Picture_"));
        // The toast's text after "Image saved: " is the file name, found in the public Pictures
        // directory.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), toast.substring("Image saved: ".length()));
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // Bounds-only decoding reads the width and height without building the bitmap.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(saved.getPath(), bounds);
            // 40 by 20 taken, 20 by 40 saved: width and height swap, so the image was rotated.
            assertEquals(20, bounds.outWidth);
            assertEquals(40, bounds.outHeight);
            assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
        } finally {
            saved.delete();
            // The file and the static picture are reset even on failure, so later tests neither
            // find the file nor get this picture.
            ZoomingCamera.picture = new byte[0];
        }
    }

    @Test
    public void photoDataThatIsNoImageIsNotSaved() {
        // As on a device, bytes that are no image decode to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainMenu menu = startMenu(app).get();

        click(menu, R.id.photo);
        assertEquals("Image could not be saved.", ShadowToast.getTextOfLatestToast());
        // The popup closes also when saving fails.
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void fullScreenSwitchesTheViewsAndResetsTheZoom() {
        MainMenu menu = startMenu(app).get();
        // Zoom is set to 20 first, so the resets below are visible.
        menu.seekBarZoom.setProgress(20);

        // Entering full screen hides the small view and resets the main label and the camera zoom
        // to x1 and 0.
        click(menu, R.id.main_full_screen);
        assertEquals(View.VISIBLE, menu.fullScreenView.getVisibility());
        assertEquals(View.GONE, menu.smallView.getVisibility());
        assertEquals("x1", text(menu, R.id.main_tvzoom));
        assertEquals(0, menu.cameraPreview.getCurrentZoom());

        menu.seekBarZoomFull.setProgress(20);
        // Leaving full screen resets the full-screen label and bar the same way.
        click(menu, R.id.closedFullScreen);
        assertEquals(View.VISIBLE, menu.smallView.getVisibility());
        assertEquals("x1", text(menu, R.id.full_tvzoom));
        assertEquals(0, menu.seekBarZoomFull.getProgress());
    }

    @Test
    public void backLeavesFullScreenFirstAndThenTheApp() {
        MainMenu menu = startMenu(app).get();
        click(menu, R.id.main_full_screen);

        // The first back only leaves full screen; the activity keeps running.
        menu.onBackPressed();
        assertEquals(View.VISIBLE, menu.smallView.getVisibility());
        assertEquals(View.GONE, menu.fullScreenView.getVisibility());
        assertFalse(menu.isFinishing());

        // A second back, with full screen already closed, finishes the activity.
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }
}
