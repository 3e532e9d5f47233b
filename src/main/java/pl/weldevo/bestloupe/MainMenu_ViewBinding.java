/*
 * Binds a MainMenu to its inflated layout by writing looked-up views into MainMenu's
 * package-visible fields and routing taps on sixteen views to MainMenu.onViewClicked. Views that
 * are both fields and click targets are found once and cast. Views used only for clicks are kept
 * in this class's own fields, and unbind reverses both kinds of binding. The constructor needs a
 * view that contains every listed id, and unbind may run only once; after it, MainMenu's bound
 * fields read null.
 */
package pl.weldevo.bestloupe;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainMenu_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the bound fields; it is null after unbind, which is how a second
   * unbind is detected.
   */
  private MainMenu target;

  /**
   * Each View field below keeps a click target only so unbind can remove its listener; being
   * private, none of them is read by MainMenu.
   */
  private View freezFullView;

  private View freezSmallView;

  private View flashFullView;

  private View flashSmallView;

  private View noAdsButtonView;

  private View minusButton;

  private View plusButton;

  private View afButton;

  private View photoButton;

  private View fullScreenButton;

  private View settingsButton;

  private View fullPlusButton;

  private View fullMinusButton;

  private View afFullScreenButton;

  private View photoFullScreenButton;

  private View closeFullScreenButton;

  /**
   * Every lookup throws if its id is missing or, for typed lookups, if the view has another class,
   * so a layout lacking any of these ids fails here rather than later in MainMenu.
   */
  public MainMenu_ViewBinding(final MainMenu target, View view) {
    this.target = target;

    // Utils.findRequiredViewAsType looks up a required view and casts it, failing if the id is
    // absent or the type differs.
    target.cameraPreview = Utils.findRequiredViewAsType(view, R.id.cameraPreview, "field 'cameraPreview'", CameraPreview.class);
    // global_top and global_bot are ImageViews, while the three global_*_layout fields are
    // containers bound as LinearLayout or RelativeLayout; each cast type must match the layout
    // XML.
    target.global_top = Utils.findRequiredViewAsType(view, R.id.GlobalTop, "field 'global_top'", ImageView.class);
    target.global_bot = Utils.findRequiredViewAsType(view, R.id.GlobalBot, "field 'global_bot'", ImageView.class);
    target.global_mid_layout = Utils.findRequiredViewAsType(view, R.id.GlobalMid_layout, "field 'global_mid_layout'", LinearLayout.class);
    target.global_bot_layout = Utils.findRequiredViewAsType(view, R.id.GlobalBot_layout, "field 'global_bot_layout'", RelativeLayout.class);
    target.global_top_layout = Utils.findRequiredViewAsType(view, R.id.GlobalTop_layout, "field 'global_top_layout'", RelativeLayout.class);
    // The zoom seek bar and the zoom text each come in a main_ and a full_ variant, bound to
    // separate fields.
    target.seekBarZoom = Utils.findRequiredViewAsType(view, R.id.main_seek_zoom, "field 'seekBarZoom'", SeekBar.class);
    target.seekBarZoomFull = Utils.findRequiredViewAsType(view, R.id.full_seekZoom, "field 'seekBarZoomFull'", SeekBar.class);
    // The field back is bound to the id tło; the two names differ, so trace this view by id rather
    // than by field name.
    target.back = Utils.findRequiredViewAsType(view, R.id.tło, "field 'back'", ImageView.class);
    target.tvZoomFull = Utils.findRequiredViewAsType(view, R.id.full_tvzoom, "field 'tvZoomFull'", TextView.class);
    target.tvZoomMain = Utils.findRequiredViewAsType(view, R.id.main_tvzoom, "field 'tvZoomMain'", TextView.class);
    // smallView and fullScreenView are both RelativeLayouts, and several controls below exist once
    // for each.
    target.smallView = Utils.findRequiredViewAsType(view, R.id.smallView, "field 'smallView'", RelativeLayout.class);
    target.fullScreenView = Utils.findRequiredViewAsType(view, R.id.fullScreenView, "field 'fullScreenView'", RelativeLayout.class);
    View freezFullScreen;
    // This view serves both a field and a click handler, so it is found once and then cast with
    // Utils.castView.
    freezFullScreen = Utils.findRequiredView(view, R.id.freezFullScreen, "field 'freezFull' and method 'onViewClicked'");
    target.freezFull = Utils.castView(freezFullScreen, R.id.freezFullScreen, "field 'freezFull'", ImageView.class);
    freezFullView = freezFullScreen;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the main thread, so a second tap on any bound view before that post runs is
    // dropped.
    freezFullScreen.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Same find, cast, store and listen pattern as above, for the freez view.
    View freez;
    freez = Utils.findRequiredView(view, R.id.freez, "field 'freezSmall' and method 'onViewClicked'");
    target.freezSmall = Utils.castView(freez, R.id.freez, "field 'freezSmall'", ImageView.class);
    freezSmallView = freez;
    freez.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View flashFullScreen;
    // flashFullScreen and flash repeat the freez pair: each is an ImageView field and also a click
    // target.
    flashFullScreen = Utils.findRequiredView(view, R.id.flashFullScreen, "field 'flashFull' and method 'onViewClicked'");
    target.flashFull = Utils.castView(flashFullScreen, R.id.flashFullScreen, "field 'flashFull'", ImageView.class);
    flashFullView = flashFullScreen;
    flashFullScreen.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View flash;
    flash = Utils.findRequiredView(view, R.id.flash, "field 'flashSmall' and method 'onViewClicked'");
    target.flashSmall = Utils.castView(flash, R.id.flash, "field 'flashSmall'", ImageView.class);
    flashSmallView = flash;
    flash.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // adsLayout and adsBorder are fields only; no click listener is attached to them.
    target.adsLayout = Utils.findRequiredViewAsType(view, R.id.adsLayout, "field 'adsLayout'", RelativeLayout.class);
    target.adsBorder = Utils.findRequiredViewAsType(view, R.id.adsBorder, "field 'adsBorder'", LinearLayout.class);
    View noAdsButton;
    // noAdsButton is both exposed to MainMenu as an ImageView and routed to onViewClicked, like
    // the freez and flash views.
    noAdsButton = Utils.findRequiredView(view, R.id.noAdsButton, "field 'noAdsButton' and method 'onViewClicked'");
    target.noAdsButton = Utils.castView(noAdsButton, R.id.noAdsButton, "field 'noAdsButton'", ImageView.class);
    noAdsButtonView = noAdsButton;
    noAdsButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field otherAppAd is bound to the id toolsAds; as with back, the field and id names
    // differ.
    target.otherAppAd = Utils.findRequiredViewAsType(view, R.id.toolsAds, "field 'otherAppAd'", ImageView.class);
    target.topRightSpace = Utils.findRequiredViewAsType(view, R.id.topRightSpace, "field 'topRightSpace'", Space.class);
    // From here on the views are click targets only: MainMenu gets no field for them, and its
    // handler has only the clicked view passed in to tell them apart.
    View main_minus_btn;
    main_minus_btn = Utils.findRequiredView(view, R.id.main_minus_btn, "method 'onViewClicked'");
    minusButton = main_minus_btn;
    main_minus_btn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View main_plus_btn;
    main_plus_btn = Utils.findRequiredView(view, R.id.main_plus_btn, "method 'onViewClicked'");
    plusButton = main_plus_btn;
    main_plus_btn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View af;
    // The local af and the field afButton map to the upper-case id R.id.AF; the full-screen
    // counterpart further down uses R.id.AFFullScreen.
    af = Utils.findRequiredView(view, R.id.AF, "method 'onViewClicked'");
    afButton = af;
    af.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View photo;
    photo = Utils.findRequiredView(view, R.id.photo, "method 'onViewClicked'");
    photoButton = photo;
    photo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View main_full_screen;
    main_full_screen = Utils.findRequiredView(view, R.id.main_full_screen, "method 'onViewClicked'");
    fullScreenButton = main_full_screen;
    main_full_screen.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View settings_button;
    settings_button = Utils.findRequiredView(view, R.id.settings_button, "method 'onViewClicked'");
    settingsButton = settings_button;
    settings_button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View full_plus_btn;
    full_plus_btn = Utils.findRequiredView(view, R.id.full_plus_btn, "method 'onViewClicked'");
    fullPlusButton = full_plus_btn;
    full_plus_btn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View full_minus_btn;
    full_minus_btn = Utils.findRequiredView(view, R.id.full_minus_btn, "method 'onViewClicked'");
    fullMinusButton = full_minus_btn;
    full_minus_btn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View afFullScreen;
    afFullScreen = Utils.findRequiredView(view, R.id.AFFullScreen, "method 'onViewClicked'");
    afFullScreenButton = afFullScreen;
    afFullScreen.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View photoFullScreen;
    photoFullScreen = Utils.findRequiredView(view, R.id.photoFullScreen, "method 'onViewClicked'");
    photoFullScreenButton = photoFullScreen;
    photoFullScreen.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View closedFullScreen;
    // The id is closedFullScreen while the field is closeFullScreenButton.
    closedFullScreen = Utils.findRequiredView(view, R.id.closedFullScreen, "method 'onViewClicked'");
    closeFullScreenButton = closedFullScreen;
    closedFullScreen.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the field resets below
    // still reach the MainMenu.
    MainMenu target = this.target;
    // A second unbind sees the nulled target and throws instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing MainMenu's fields releases its references to the destroyed view tree; any MainMenu
    // code touching them after unbind must expect null.
    target.cameraPreview = null;
    target.global_top = null;
    target.global_bot = null;
    target.global_mid_layout = null;
    target.global_bot_layout = null;
    target.global_top_layout = null;
    target.seekBarZoom = null;
    target.seekBarZoomFull = null;
    target.back = null;
    target.tvZoomFull = null;
    target.tvZoomMain = null;
    target.smallView = null;
    target.fullScreenView = null;
    target.freezFull = null;
    target.freezSmall = null;
    target.flashFull = null;
    target.flashSmall = null;
    target.adsLayout = null;
    target.adsBorder = null;
    target.noAdsButton = null;
    target.otherAppAd = null;
    target.topRightSpace = null;

    // Removing each listener breaks the view-to-listener-to-MainMenu link held by the anonymous
    // classes; the order mirrors the constructor, but the steps do not depend on each other.
    freezFullView.setOnClickListener(null);
    freezFullView = null;
    freezSmallView.setOnClickListener(null);
    freezSmallView = null;
    flashFullView.setOnClickListener(null);
    flashFullView = null;
    flashSmallView.setOnClickListener(null);
    flashSmallView = null;
    noAdsButtonView.setOnClickListener(null);
    noAdsButtonView = null;
    minusButton.setOnClickListener(null);
    minusButton = null;
    plusButton.setOnClickListener(null);
    plusButton = null;
    afButton.setOnClickListener(null);
    afButton = null;
    photoButton.setOnClickListener(null);
    photoButton = null;
    fullScreenButton.setOnClickListener(null);
    fullScreenButton = null;
    settingsButton.setOnClickListener(null);
    settingsButton = null;
    fullPlusButton.setOnClickListener(null);
    fullPlusButton = null;
    fullMinusButton.setOnClickListener(null);
    fullMinusButton = null;
    afFullScreenButton.setOnClickListener(null);
    afFullScreenButton = null;
    photoFullScreenButton.setOnClickListener(null);
    photoFullScreenButton = null;
    // After this last removal, no view this binding touched holds a listener that reaches back to
    // MainMenu.
    closeFullScreenButton.setOnClickListener(null);
    closeFullScreenButton = null;
  }
}
