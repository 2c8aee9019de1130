// Stand-in for Firebase Analytics (not served here): one instance per app, that keeps the events
// it is given instead of sending them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final List<String> events = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Stores the name only; params are dropped.
     */
    public void logEvent(String name, Bundle params) {
        events.add(name);
    }
}
