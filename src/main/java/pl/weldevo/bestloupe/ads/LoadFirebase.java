/*
 * Fills a row of image views with icons of other apps, and gives each icon a click handler that
 * calls Utils.openMarketLink with that app's package name. updateMoreApps reads the bundled JSON
 * asset, parses it into a list of MoreAppsModel and passes it to loadLocalMoreApps, which loads
 * each icon from the asset folder by package name. loadFirebase parses a JSON array passed in as a
 * string instead, and for each slot prefers an icon file whose path is stored under the package
 * name. Every method is static; an instance only holds a context.
 */
package pl.weldevo.bestloupe.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import pl.weldevo.netigenapi.Utils;

public class LoadFirebase {

    public static final String MOREAPPS_SAMSUNG_JSON = "moreapps_samsung.json";
    public static final String MOREAPPS_JSON = "moreapps.json";
    public static final String PNG = ".png";
    public static final int ONE_ADS_LINK = 0;
    public static final int THREE_ADS_LINK = 0;
    private static final String TAG = "LoadFirebase";
    public static final String FILE_ANDROID_ASSET = "file:///android_asset/";
    private Context context;

    public LoadFirebase(Context context, String packageName) {
        this.context = context;

    }

    public LoadFirebase(Context context) {
        this.context = context;
    }


    /**
     * Puts the activity's class name and the given package name into a Bundle under the keys
     * ActivityName and PackageName; each icon click calls it after the market link.
     */
    public static void reportAnalytics(Activity activity, String packageName) {
        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString("ActivityName", activity.getLocalClassName());
        analyticsBundle.putString("PackageName", packageName);
    }

    public static void updateMoreApps(ImageView[] ads, Activity activity) {

        final SharedPreferences sharedPrefMoreAppsInfo = activity.getSharedPreferences("MoreApps", Context.MODE_PRIVATE);
        final SharedPreferences sharedPrefMoreAppsIcon = activity.getSharedPreferences("MoreAppsImages", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPrefMoreAppsInfo.getString("MoreApps", null);
        Reader reader = null;
        try {
            reader = new InputStreamReader(activity.getAssets().open(getFileName()), "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The anonymous TypeToken subclass keeps the generic type ArrayList<MoreAppsModel>, which
        // a plain class literal would lose to erasure, so Gson builds MoreAppsModel elements
        // rather than maps.
        List<MoreAppsModel> listApps = gson.fromJson(reader, new TypeToken<ArrayList<MoreAppsModel>>() {
        }.getType());
        try {
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        loadLocalMoreApps(ads, activity, listApps);




    }

    private static String getFileName() {
        return MOREAPPS_JSON;
    }

    private static void loadLocalMoreApps(ImageView[] ads, Activity activity, List<MoreAppsModel> listApps) {
        for (int i = 0; i < listApps.size(); i++) {
            final MoreAppsModel moreAppsItem = listApps.get(i);
            Picasso.with(activity)
                    .load(FILE_ANDROID_ASSET +moreAppsItem.getPackageName()+PNG)
                    .into(ads[i]);
            // Each listener keeps its own final item, so every view opens the market link of the
            // app whose icon it shows.
            ads[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.openMarketLink(activity, moreAppsItem.getPackageName());
                    reportAnalytics(activity, moreAppsItem.getPackageName());
                }
            });
        }
    }

    /**
     * Loops over ads.length, so the parsed array and listApps both need at least that many
     * entries.
     */
    private static void loadFirebase(ImageView[] ads, Activity activity, SharedPreferences sharedPrefMoreAppsIcon, Gson gson, String json, List<MoreAppsModel> listApps) {
        MoreAppsItem[] listFire = gson.fromJson(json, MoreAppsItem[].class);

        for (int i = 0; i < ads.length; i++) {
            final MoreAppsItem moreAppsItem = listFire[i];
            // The stored path is used if that file exists. With no stored path the default empty
            // string gives a File that does not exist, so the slot falls back to the bundled icon
            // and package at the same index.
            String loc = sharedPrefMoreAppsIcon.getString(moreAppsItem.getPackage_name(), "");
            File f = new File(loc);
            if (f.exists()) {
                Picasso.with(activity).load(f).into(ads[i]);
                ads[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.openMarketLink(activity, moreAppsItem.getPackage_name());
                        Log.d(TAG, "onClick: " + moreAppsItem.getPackage_name());
                        reportAnalytics(activity, moreAppsItem.getPackage_name());
                    }
                });
            } else {
                final MoreAppsModel moreAppsItemModel = listApps.get(i);
                Picasso.with(activity)
                        .load(FILE_ANDROID_ASSET  +moreAppsItemModel.getPackageName()+PNG)
                        .into(ads[i]);
                ads[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.openMarketLink(activity, moreAppsItemModel.getPackageName());
                        reportAnalytics(activity, moreAppsItemModel.getPackageName());
                    }
                });
            }
        }
    }


}
