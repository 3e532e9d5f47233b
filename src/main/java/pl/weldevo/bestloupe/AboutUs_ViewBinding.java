/*
 * Wires the three link views of an AboutUs layout to its onViewClicked method and later detaches
 * them. The constructor finds each view, keeps it in a field, and gives it a debouncing listener
 * that forwards the click. unbind drops the target and those listeners, and may run only once.
 */
package pl.weldevo.bestloupe;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutUs_ViewBinding implements Unbinder {
  private AboutUs target;

  private View wwwView;
  private View facebookView;
  private View twitterView;

  public AboutUs_ViewBinding(final AboutUs target, View view) {
    this.target = target;

    // findRequiredView throws if the id is absent from the inflated layout; the description string
    // only names the binding in that error.
    View www = Utils.findRequiredView(view, R.id.www, "method 'onViewClicked'");
    wwwView = www;
    www.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View facebook = Utils.findRequiredView(view, R.id.facebook, "method 'onViewClicked'");
    facebookView = facebook;
    facebook.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View twitter = Utils.findRequiredView(view, R.id.twitter, "method 'onViewClicked'");
    twitterView = twitter;
    twitter.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    target = null;

    wwwView.setOnClickListener(null);
    wwwView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
  }
}
