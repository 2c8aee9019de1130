/*
 * Base activity for Dagger Android. Its injected dispatching injector is returned from
 * androidInjector(), so fragments that ask their host for an injector are injected through it.
 * inject() passes any activity to AppInjector.inject.
 */
package com.zenvorix.tintmeter.ui.activity.base;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import unnamed.AppInjector;

/**
 * Activity that is injected through the application and injects its fragments.
 */
public abstract class BaseActivity extends AppCompatActivity implements HasAndroidInjector {

    @Inject
    public DispatchingAndroidInjector<Object> fragmentInjector;

    public void inject(Activity activity) {
        AppInjector.inject(activity);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return fragmentInjector;
    }
}
