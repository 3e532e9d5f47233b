package pl.weldevo.netigenapi;

import android.content.Context;
import android.support.annotation.XmlRes;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsTrackers {

    /**
     * The different Tracker targets.
     */
    private enum Target {
        APP, // Tracker used only in this app.
    }

    /**
     * Set once by getInstance; later calls return it and ignore their context and resource id.
     */
    private static AnalyticsTrackers instance;

    private  int appTracker;

    private final Map<Target, Tracker> trackers = new HashMap<>();

    private AnalyticsTrackers(Context context, @XmlRes int appResourceId) {
        appTracker = appResourceId;
        init(context);
    }

    /**
     * Get singleton instance.
     *
     * @param context Context.
     * @param appResourceId The resource id for the given configuration file for analytics.
     * @return AnalyticsTrackers instance.
     */
    public static synchronized AnalyticsTrackers getInstance(Context context, @XmlRes int appResourceId) {
        if (instance == null) {
            instance = new AnalyticsTrackers(context, appResourceId);
        }

        return instance;
    }
    /**
     * Does not create the instance and returns null until getInstance has been called, so callers
     * must check for null.
     */
    public static  AnalyticsTrackers getAnalytics() {
        return instance;
    }
    /**
     * @return the app tracker
     */
    public synchronized Tracker get() {
        return trackers.get(Target.APP);
    }

    /**
     * Initialize a new tracking for the application given in its context.
     *
     * @param context Context.
     */
    private void init(Context context) {
        // Only one target exists, so the tracker is created once per instance.
        if (!trackers.containsKey(Target.APP)) {
            switch (Target.APP) {
                case APP:
                    // Tracker configured from the XML resource id passed to getInstance
                    Tracker tracker = GoogleAnalytics.getInstance(context).newTracker(appTracker);
                    trackers.put(Target.APP, tracker);
                    break;
                default:
                    throw new IllegalArgumentException("Unhandled analytics target " + Target.APP);
            }
        }
    }


    /**
     * Silently drops the hit when no instance exists yet.
     */
    public static void send(Map<String, String> map) {
        if (instance != null)
            instance.get().send(map);
    }
}
