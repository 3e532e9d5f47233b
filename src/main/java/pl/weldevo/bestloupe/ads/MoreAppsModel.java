package pl.weldevo.bestloupe.ads;

/**
 * One app of the bundled moreapps.json; its icon is the asset named after the package.
 */
public class MoreAppsModel {

    /**
     * No setter, so only a reflective reader fills it; otherwise it is null.
     */
    private String packageName;

    public String getPackageName() {
        return packageName;
    }
}
