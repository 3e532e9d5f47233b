/*
 * Robolectric tests of the settings reached from MainMenu: opening it and what that switches off,
 * the settings popup's save and reopen, rate us, the hidden reset-ads button, the about-us links
 * and the bundled more-apps list. They reuse MagnifierTest's startMenu and click, and screen finds
 * whatever fragment settings has opened under the "menu" tag.
 */
package pl.weldevo.bestloupe;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.weldevo.bestloupe.MagnifierTest.click;
import static pl.weldevo.bestloupe.MagnifierTest.startMenu;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ZoomingCamera.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static Fragment screen(MainMenu menu) {
        // Null when no settings screen is open, which the back check relies on.
        return menu.getSupportFragmentManager().findFragmentByTag("menu");
    }

    @Test
    public void settingsButtonSwitchesFlashAndFreezeOffAndOpensSettings() {
        // This class has no setUp, so the camera and flash features are declared here before
        // start.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        MainMenu menu = startMenu(app).get();
        // The flash is turned on first so the settings button has something to switch off.
        click(menu, R.id.flash);

        click(menu, R.id.settings_button);
        assertFalse(menu.cameraPreview.getFlash());
        assertTrue(screen(menu) instanceof SettingsFragment);
        // The settings screen is placed in the frame container.
        assertEquals(R.id.frame, screen(menu).getId());

        menu.onBackPressed();
        // Idling runs the fragment pop that back started, so the lookup below sees it gone.
        shadowOf(getMainLooper()).idle();
        assertNull(screen(menu));
        // Back closed the settings screen without finishing the activity.
        assertFalse(menu.isFinishing());

        // Freeze gets the same treatment: opening settings unfreezes the preview.
        click(menu, R.id.freez);
        click(menu, R.id.settings_button);
        assertFalse(menu.cameraPreview.getFreez());
    }

    @Test
    public void settingsPopupCopesWithUnreadableStorageAndOpensAgainAfterSaving() {
        // External storage points at a directory that does not exist, so Settings finds nothing to
        // read.
        ShadowEnvironment.setExternalStorageDirectory(new File(app.getCacheDir(), "missing").toPath());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout layout = new FrameLayout(activity);
        layout.setId(R.id.main_layout_id);
        activity.setContentView(layout);
        // Settings runs here on a plain Activity whose content is a FrameLayout with the id
        // main_layout_id.
        Settings settings = new Settings(activity, new AppData(activity));

        settings.showMenu();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // Saving closes the popup, and the second showMenu must still open a showing popup.
        popup.getContentView().findViewById(R.id.settings_save_button).performClick();
        assertFalse(popup.isShowing());
        settings.showMenu();
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void rateUsOpensThisAppsStorePageOrItsWebPage() {
        MainMenu menu = startMenu(app).get();
        click(menu, R.id.settings_button);

        click(menu, R.id.rateUs);
        // Robolectric does not resolve started activities by default, so the first click records
        // the store app's link as is.
        assertEquals("market://details?id=pl.weldevo.bestloupe", shadowOf(menu).getNextStartedActivity().getDataString());

        // Without a store app only a browser can open the page.
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=pl.weldevo.bestloupe");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Only the web page intent gets a handler, so once activities are checked the market link
        // finds none; openMarketLink catches that failure and starts the web link.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(app).checkActivities(true);
        click(menu, R.id.rateUs);
        assertEquals(web, shadowOf(menu).getNextStartedActivity().getData());
    }

    @Test
    public void resetAdsButtonIsHiddenWhenAdsAreRemoved() {
        MainMenu menu = startMenu(app).get();
        // Owning the product alone changes nothing shown until resetAds reads payments again and
        // updates the view model.
        menu.getPayments().markOwned("pl.weldevo.bestloupe.noads");
        menu.getViewModel().resetAds();

        click(menu, R.id.settings_button);
        // The button with the id settings is gone once ads are removed.
        assertEquals(View.GONE, menu.findViewById(R.id.settings).getVisibility());
    }

    @Test
    public void aboutUsOpensTheWebsiteFacebookAndTwitter() {
        MainMenu menu = startMenu(app).get();
        click(menu, R.id.settings_button);
        click(menu, R.id.aboutUs);
        assertTrue(screen(menu) instanceof AboutUs);

        click(menu, R.id.www);
        // Each link comes from a string resource, so the expected text follows the resources.
        assertEquals(menu.getString(R.string.www_weldevo), shadowOf(menu).getNextStartedActivity().getDataString());
        click(menu, R.id.facebook);
        assertEquals(menu.getString(R.string.facebook_weldevo), shadowOf(menu).getNextStartedActivity().getDataString());
        click(menu, R.id.twitter);
        Intent twitter = shadowOf(menu).getNextStartedActivity();
        // Twitter is also checked for a view action, not just its link.
        assertEquals(Intent.ACTION_VIEW, twitter.getAction());
        assertEquals(menu.getString(R.string.twitter_weldevo), twitter.getDataString());
    }

    @Test
    public void moreAppsShowsTheBundledAppsAndOpensTheirStorePages() throws InterruptedException {
        MainMenu menu = startMenu(app).get();
        click(menu, R.id.settings_button);
        click(menu, R.id.moreApps);
        MoreAppsFragment moreApps = (MoreAppsFragment) screen(menu);

        // Icons load off the main thread, so the test polls up to 100 times, sleeping 20 ms of
        // real time and idling 250 ms of looper time, until the third icon appears.
        for (int i = 0; i < 100 && moreApps.ads3.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertNotNull(moreApps.ads1.getDrawable());
        assertNotNull(moreApps.ads3.getDrawable());
        // The bundled list fills the first three slots only, so the fourth keeps no drawable.
        assertNull(moreApps.ads4.getDrawable());

        moreApps.ads2.performClick();
        // With no launch intent for that app, its store page opens.
        assertEquals("market://details?id=pl.weldevo.flashlight", shadowOf(menu).getNextStartedActivity().getDataString());
    }
}
