/*
 * Keeps the App in a static field so activities can be injected through its activity injector;
 * init must run before inject.
 */
package unnamed;

import android.app.Activity;

import com.zenvorix.tintmeter.App;

/**
 * Injects the activities through the application's injector.
 */
public final class AppInjector {

    private static App app;

    public static void init(App application) {
        app = application;
    }

    public static void inject(Activity activity) {
        app.activityInjector().inject(activity);
    }
}
