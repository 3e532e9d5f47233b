/*
 * Holds a menu entry's display name and an optional package name, and loads that entry's icon from
 * the assets folder "moreapps", scaled to a square size taken from a dimension resource.
 */
package pl.weldevo.viewpager;

import android.content.res.Resources;
import android.graphics.Bitmap;

import java.util.ArrayList;

import pl.weldevo.netigenapi.R;
import pl.weldevo.utils.BitmapHelper;

public class DrawerMenuItem {

    private String name;
    private String package_name;

    public DrawerMenuItem(String name, String package_name) {
        this.name = name;
        this.package_name = package_name;
    }

    /**
     * Keeps the order of the input array; every item made here has a null package name.
     */
    public static ArrayList<DrawerMenuItem> asList(String[] nameList) {
        ArrayList<DrawerMenuItem> items = new ArrayList<>();
        for (String name : nameList) {
            items.add(new DrawerMenuItem(name, null));
        }

        return items;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Returning the name lets list views that render items through toString show it directly.
        return name;
    }

    public String getPackageName() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    protected Bitmap loadIconBitmap(Resources resources) {
        // One pixel size serves as both width and height, so the icon comes out square.
        int iconSize = resources.getDimensionPixelSize(R.dimen.settingsIconSize);
        return  BitmapHelper.loadAndScaleBitmap(resources.getAssets(), "moreapps/"+package_name+".png", iconSize, iconSize);
    }
}
