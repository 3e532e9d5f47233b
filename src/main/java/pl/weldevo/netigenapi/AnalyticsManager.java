/*
 * Sends error reports and custom events as event hits to the single app tracker held by
 * AnalyticsTrackers. Nothing is sent until AnalyticsTrackers.getInstance has created that
 * singleton, but the two error loggers still write to the Android error log either way.
 */
package pl.weldevo.netigenapi;

import android.util.Log;

import com.google.android.gms.analytics.HitBuilders;

public class AnalyticsManager {

    public static void logError(Object object, String errorMessage) {
        Log.e("devlog", "logError() called with: " + "object = [" + object + "], errorMessage = [" + errorMessage + "]");
        // getAnalytics only reads the singleton and never creates it, so a null result means the
        // hit is dropped.
        AnalyticsTrackers analytics = AnalyticsTrackers.getAnalytics();
        if (analytics != null) {
            analytics.get().send(new HitBuilders.EventBuilder()
                    .setCategory("Error")
                    .setLabel("class :" + object.toString())
                    .setAction("errorMessage :" + errorMessage)
                    .build());
        }
    }

    public static void logError(String errorMessage) {
        Log.e("devlog", "logError() called with: " + "errorMessage = [" + errorMessage + "]");
        AnalyticsTrackers analytics = AnalyticsTrackers.getAnalytics();
        if (analytics != null) {
            analytics.get().send(new HitBuilders.EventBuilder()
                    .setCategory("Error")
                    .setAction("errorMessage :" + errorMessage)
                    .build());
        }
    }

    /**
     * Unlike the error loggers, this needs an AnalyticsManager instance, and it sends the caller's
     * category, action and label unchanged.
     */
    public  void report(String category, String action, String label) {
        AnalyticsTrackers analytics = AnalyticsTrackers.getAnalytics();
        if(analytics!=null) {
            analytics.get().send(new HitBuilders.EventBuilder().
                    setCategory(category).
                    setAction(action).
                    setLabel(label).
                    build());
        }
    }

}
