/*
 * Robolectric test of the launch flow: it brings up SplashActivity, checks the camera permission
 * request, the interstitial unit id and that the splash finishes. It then starts MainMenu from the
 * captured intent and checks its layout and fragment.
 */
package pl.weldevo.netigenapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pl.weldevo.bestloupe.MainMenu;
import pl.weldevo.bestloupe.R;
import pl.weldevo.bestloupe.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launchAsksForCameraOpensMainMenuAndFinishes() {
        // setup() drives the activity through create, start and resume, so everything below must
        // already have happened during launch.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();

        // Only the first requested permission is checked, so camera must come first in that
        // request.
        assertEquals(Manifest.permission.CAMERA, shadowOf(splash.get()).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(Const.FULL_SCREEN_ID, ((BaseSplashActivity) splash.get()).interstitialAd.getAdUnitId());
        assertTrue(splash.get().isFinishing());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainMenu.class.getName(), next.getComponent().getClassName());

        // Building from the captured intent passes on any extras the splash put in it.
        MainMenu menu = Robolectric.buildActivity(MainMenu.class, next).setup().get();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.smallView).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.fullScreenView).getVisibility());
        // Fragment tagged "splash" must be present once MainMenu is set up.
        assertNotNull(menu.getSupportFragmentManager().findFragmentByTag("splash"));
    }
}
