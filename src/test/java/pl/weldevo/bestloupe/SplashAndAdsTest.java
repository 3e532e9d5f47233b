/*
 * Robolectric tests of the splash over MainMenu, back while it shows, the two no-ads purchase
 * buttons, hiding every ad view once no-ads is owned, and the other-app ad. Tests that must see
 * the splash build the menu directly rather than through startMenu, which idles three seconds and
 * so closes it.
 */
package pl.weldevo.bestloupe;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.weldevo.bestloupe.MagnifierTest.click;
import static pl.weldevo.bestloupe.MagnifierTest.startMenu;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashAndAdsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void splashShowsAtStartAndIsTakenOffWhenItCloses() {
        // Built without startMenu, so no time passes and the splash is still there.
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        Fragment splash = menu.getSupportFragmentManager().findFragmentByTag("splash");
        assertTrue(splash.isVisible());
        assertEquals(R.id.fragmentContainer, splash.getId());

        // After three seconds the splash's posted close has run and its fragment is gone.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(menu.getSupportFragmentManager().findFragmentByTag("splash"));
    }

    @Test
    public void backWhileTheSplashShowsLeaves() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        // Full screen is entered while the splash still shows.
        click(menu, R.id.main_full_screen);

        menu.onBackPressed();
        // Unlike the back test in MagnifierTest, back here finishes at once instead of first
        // leaving full screen.
        assertTrue(menu.isFinishing());
    }

    @Test
    public void noAdsButtonsAskToBuyNoAdsAndTheUnpaidAnswerKeepsTheAds() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();

        // The splash's button and the main screen's button each start a purchase, so Payments logs
        // two entries.
        click(menu, R.id.splashNoAdsButton);
        click(menu, R.id.noAdsButton);
        List<ShadowLog.LogItem> purchases = ShadowLog.getLogsForTag("Payments");
        assertEquals(2, purchases.size());
        // The product id is the package name plus ".noads", as MainViewModelFactory builds it, and
        // the message shows that no store service answered.
        assertTrue(purchases.get(1).msg.startsWith("no store service: pl.weldevo.bestloupe.noads "));
        // An unpaid answer leaves the ads and the no-ads button visible.
        assertEquals(View.VISIBLE, menu.adsLayout.getVisibility());
        assertEquals(View.VISIBLE, menu.noAdsButton.getVisibility());
    }

    @Test
    public void resetAdsHidesTheAdsOnceNoAdsIsOwned() {
        MainMenu menu = startMenu(app).get();
        // The product is marked owned before settings opens, so the reset-ads button below reads
        // the new state.
        menu.getPayments().markOwned("pl.weldevo.bestloupe.noads");
        click(menu, R.id.settings_button);

        // Resetting ads reads payments again; the view model reports them removed, and the
        // activity's observer hides every ad view.
        click(menu, R.id.settings);
        assertEquals(View.GONE, menu.adsLayout.getVisibility());
        assertEquals(View.GONE, menu.adsBorder.getVisibility());
        assertEquals(View.GONE, menu.noAdsButton.getVisibility());
        assertEquals(View.GONE, menu.otherAppAd.getVisibility());
        // With the ads gone, the top-right spacer takes a weight of 0.27, compared exactly.
        assertEquals(0.27f, ((LinearLayout.LayoutParams) menu.topRightSpace.getLayoutParams()).weight, 0f);
    }

    @Test
    public void otherAppStartsNotepadOrOpensItsStorePage() {
        MainMenu menu = startMenu(app).get();

        click(menu, R.id.toolsAds);
        // No launcher activity is known for notepad, so the click opens its store page.
        assertEquals("market://details?id=pl.weldevo.notepad", shadowOf(menu).getNextStartedActivity().getDataString());

        ResolveInfo notepad = new ResolveInfo();
        notepad.activityInfo = new ActivityInfo();
        notepad.activityInfo.packageName = "pl.weldevo.notepad";
        notepad.activityInfo.name = "pl.weldevo.notepad.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("pl.weldevo.notepad"), notepad);
        click(menu, R.id.toolsAds);
        assertEquals("pl.weldevo.notepad.Main", shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
