/*
 * Wraps the FirebaseAnalytics instance for a context and logs each event by its name alone, with
 * no parameter bundle.
 */
package domain;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Reports events to Firebase Analytics.
 */
public final class AnalyticsTracker {
    private final FirebaseAnalytics analytics;

    public AnalyticsTracker(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    public void track(String event) {
        analytics.logEvent(event, null);
    }
}
