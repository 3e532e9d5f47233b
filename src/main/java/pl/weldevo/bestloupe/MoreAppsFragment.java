/*
 * Supplies BaseMoreAppsFragment with the fragment_ads layout and a fixed more-apps id string.
 */
package pl.weldevo.bestloupe;

import pl.weldevo.core.moreapps.BaseMoreAppsFragment;

public class MoreAppsFragment extends BaseMoreAppsFragment {
    @Override
    public String getMoreAppsId() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ads;
    }
}
