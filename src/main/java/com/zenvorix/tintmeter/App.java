/*
 * Sets up Firebase, the mobile ads SDK and dependency injection when the process starts, keeps a
 * static reference to itself, and gives activities the injected activity injector.
 * attachBaseContext passes the application to AppInjector.init before onCreate runs. onCreate then
 * starts both SDKs, stores the instance, installs an AppModule and builds the component that fills
 * dispatchingActivityInjector. Companion.getInstance and activityInjector each throw if they are
 * called while the field they read is still null.
 */
package com.zenvorix.tintmeter;

import android.app.Activity;
import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AppComponent;
import unnamed.AppInjector;
import unnamed.AppModule;
import unnamed.HasActivityInjector;
import unnamed.ModuleInjector;

public final class App extends MultiDexApplication implements HasActivityInjector {

    /**
     * Set in onCreate; Companion.getInstance throws while it is still null.
     */
    public static App instance;

    public static final Companion companion = new Companion(null);

    @Inject
    public DispatchingAndroidInjector<Activity> dispatchingActivityInjector;

    @Override
    public AndroidInjector<Activity> activityInjector() {
        DispatchingAndroidInjector<Activity> dispatchingAndroidInjector = dispatchingActivityInjector;
        // Returns the field that inject() fills; while it is null, the Kotlin
        // uninitialized-property exception is thrown, and the throw null after it is never
        // reached.
        if (dispatchingAndroidInjector != null) {
            return dispatchingAndroidInjector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dispatchingActivityInjector");
        throw null;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }


        public final App getInstance() {
            App app = App.instance;
            if (app != null) {
                return app;
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("mInstance");
                throw null;
            }
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        // A null base context throws the Kotlin null-parameter exception; otherwise the framework
        // context is attached before AppInjector.init receives this application.
        if (base != null) {
            super.attachBaseContext(base);
            AppInjector.init(this);
        } else {
            Intrinsics.checkNotNullParameter(base, "base");
            throw null;
        }
    }

    /**
     * Builds a new component bound to this application and injects this instance, which fills
     * dispatchingActivityInjector; each call builds a fresh component.
     */
    public final void inject() {
        AppComponent.Builder builder = AppComponent.builder();
        builder.application(this);
        builder.build().inject(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // From here on, Companion.getInstance returns this object rather than throwing.
        instance = this;
        // The analytics instance is fetched and null-checked but not kept.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "FirebaseAnalytics.getInstance(this)");
        ModuleInjector.install(this, new AppModule());
        inject();
    }
}
