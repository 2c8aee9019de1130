package unnamed;

import android.app.Activity;

import dagger.android.AndroidInjector;

/**
 * Hands out the injector of the activities.
 */
public interface HasActivityInjector {

    AndroidInjector<Activity> activityInjector();
}
