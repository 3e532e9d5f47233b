/*
 * Links the eight image views of a fragment's layout to its fields ads1 through ads8, and later
 * clears those links. The constructor finds each view by id inside the given root view. unbind
 * sets the fields and the stored target back to null.
 */
package pl.weldevo.bestloupe;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MoreAppsFragment_ViewBinding implements Unbinder {
  private MoreAppsFragment target;

  @UiThread
  public MoreAppsFragment_ViewBinding(MoreAppsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not an
    // ImageView; the quoted text names the field in that error.
    target.ads1 = Utils.findRequiredViewAsType(source, R.id.ads1, "field 'ads1'", ImageView.class);
    target.ads2 = Utils.findRequiredViewAsType(source, R.id.ads2, "field 'ads2'", ImageView.class);
    target.ads3 = Utils.findRequiredViewAsType(source, R.id.ads3, "field 'ads3'", ImageView.class);
    target.ads4 = Utils.findRequiredViewAsType(source, R.id.ads4, "field 'ads4'", ImageView.class);
    target.ads5 = Utils.findRequiredViewAsType(source, R.id.ads5, "field 'ads5'", ImageView.class);
    target.ads6 = Utils.findRequiredViewAsType(source, R.id.ads6, "field 'ads6'", ImageView.class);
    target.ads7 = Utils.findRequiredViewAsType(source, R.id.ads7, "field 'ads7'", ImageView.class);
    target.ads8 = Utils.findRequiredViewAsType(source, R.id.ads8, "field 'ads8'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before being cleared so its fields can still be reset, and
    // a second unbind call then throws.
    MoreAppsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ads1 = null;
    target.ads2 = null;
    target.ads3 = null;
    target.ads4 = null;
    target.ads5 = null;
    target.ads6 = null;
    target.ads7 = null;
    target.ads8 = null;
  }
}
