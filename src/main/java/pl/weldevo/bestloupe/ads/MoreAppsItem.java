package pl.weldevo.bestloupe.ads;

/**
 * One app of the more-apps list kept in the "MoreApps" preferences.
 */
public class MoreAppsItem {

    /**
     * No setter, so only a reflective reader such as a JSON parser fills it; otherwise it is null.
     */
    private String package_name;

    public String getPackage_name() {
        return package_name;
    }
}
