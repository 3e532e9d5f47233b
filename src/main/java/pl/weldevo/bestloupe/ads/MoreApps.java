/*
 * Holds a list of MoreAppsItem entries behind a getter and a setter; the empty constructor leaves
 * the list null.
 */
package pl.weldevo.bestloupe.ads;

import java.util.List;

public class MoreApps {

    private List<MoreAppsItem> moreApps;

    public MoreApps(){

    }

    public MoreApps(List<MoreAppsItem> moreApps) {
        this.moreApps = moreApps;
    }

    public List<MoreAppsItem> getMoreApps() {
        return moreApps;
    }

    public void setMoreApps(List<MoreAppsItem> MoreAppsItems) {
        this.moreApps = MoreAppsItems;
    }
}
