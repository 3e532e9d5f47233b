/*
 * Binds a SettingsFragment's layout: the settings view becomes its resetAdsButton field and,
 * together with rateUs, aboutUs and moreApps, forwards debounced clicks to onViewClicked. unbind
 * clears the field and all four listeners, and throws if called twice.
 */
package pl.weldevo.bestloupe;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * These four fields keep the click targets only so unbind can detach their listeners.
   */
  private View resetAdsView;

  private View rateUsView;

  private View aboutUsView;

  private View moreAppsView;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View view) {
    this.target = target;

    View settings;
    // The settings id is found once and then cast, since it serves both the field and the click
    // handler; findRequiredView throws if it is missing.
    settings = Utils.findRequiredView(view, R.id.settings, "field 'resetAdsButton' and method 'onViewClicked'");
    target.resetAdsButton = Utils.castView(settings, R.id.settings, "field 'resetAdsButton'", ImageView.class);
    resetAdsView = settings;
    settings.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // rateUs, aboutUs and moreApps are click targets only, with no field on the fragment.
    View rateUs;
    rateUs = Utils.findRequiredView(view, R.id.rateUs, "method 'onViewClicked'");
    rateUsView = rateUs;
    rateUs.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View aboutUs;
    aboutUs = Utils.findRequiredView(view, R.id.aboutUs, "method 'onViewClicked'");
    aboutUsView = aboutUs;
    aboutUs.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View moreApps;
    moreApps = Utils.findRequiredView(view, R.id.moreApps, "method 'onViewClicked'");
    moreAppsView = moreApps;
    moreApps.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field reset below reach the fragment after this.target is cleared.
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, SettingsFragment's resetAdsButton is null until the next bind.
    target.resetAdsButton = null;

    resetAdsView.setOnClickListener(null);
    resetAdsView = null;
    rateUsView.setOnClickListener(null);
    rateUsView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    moreAppsView.setOnClickListener(null);
    moreAppsView = null;
  }
}
