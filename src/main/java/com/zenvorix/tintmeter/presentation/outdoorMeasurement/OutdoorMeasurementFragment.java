package com.zenvorix.tintmeter.presentation.outdoorMeasurement;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.m_2;
import androidx.fragment.app.x0_2;

import b8.s_2;

import com.zenvorix.tintmeter.R;

import h.a_2;

import o2.g_2;

import observers.EventObserver;

import outdoor.OutdoorErrorEventHandler;
import outdoor.OutdoorLifecycleCoroutine;
import outdoor.OutdoorMeasurementBaseFragment;
import outdoor.OutdoorNavigationEventHandler;
import outdoor.OutdoorResultEventHandler;
import outdoor.OutdoorStateObserver;
import outdoor.OutdoorViewModelTask;

/**
 * Outdoor measurement screen with a banner ad.
 *
 * @see OutdoorMeasurementViewModel
 */
public final class OutdoorMeasurementFragment extends OutdoorMeasurementBaseFragment {

    public final r7.c_2 viewModelLazy;
    public g_2 adView;

    /**
     * Resolves the view model lazily, scoped to this fragment's own store, so it survives
     * configuration changes with the fragment.
     */
    public OutdoorMeasurementFragment() {
        super(R.layout.fragment_outdoor_measurement);
        FragmentProvider fragmentStoreOwnerProvider = new FragmentProvider(this);
        this.viewModelLazy = x0_2.a(this, s_2.a(OutdoorMeasurementViewModel.class),
                new ViewModelStoreProvider(fragmentStoreOwnerProvider), null);
    }

    public final OutdoorMeasurementViewModel getViewModel() {
        return (OutdoorMeasurementViewModel) viewModelLazy.getValue();
    }

    public static final int ZERO = 0;

    /**
     * Pauses the banner ad before the fragment pauses; a null check covers a pause before the view
     * was created.
     */
    @Override
    public void P() {
        if (adView != null) {
            adView.a();
        }
        T = true;
    }

    /**
     * Resumes the ad and relaunches the model's work in the model's own scope each time the screen
     * returns to the foreground.
     */
    @Override
    public void U() {
        if (adView != null) {
            adView.c();
        }
        OutdoorMeasurementViewModel model = getViewModel();
        d.g_2.c(m_2.f(model), null, null, new OutdoorViewModelTask(model, null), 3, null);
        T = true;
    }

    /**
     * Marks the super call as done first, then destroys the ad; the order is the reverse of setup.
     */
    @Override
    public void W() {
        T = true;
        if (adView != null) {
            adView.d();
        }
    }

    /**
     * Builds the banner ad before wiring observers, so the ad container is filled as soon as the
     * view exists.
     */
    @Override
    public void a0(View view, Bundle bundle) {
        // Create and setup AdView programmatically
        adView = new g_2(g0());
        adView.setAdUnitId("YOUR_OUTDOOR_AD_UNIT_ID");

        // Get display metrics
        WindowManager windowManager = null;
        Display display = null;

        Activity activity = h();
        if (activity != null) {
            windowManager = activity.getWindowManager();
        }

        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
        }

        DisplayMetrics metrics = new DisplayMetrics();

        if (display != null) {
            display.getMetrics(metrics);
        }

        // With no activity or display, metrics stay at their defaults, so density and width come
        // from an unfilled DisplayMetrics.
        float density = metrics.density;

        // Use container width if laid out, otherwise screen width
        float adWidthPixels = V.findViewById(R.id.ad_view_container).getWidth();
        // A container not yet laid out reports width 0; screen width in pixels stands in for it.
        if (adWidthPixels == 0f) {
            adWidthPixels = metrics.widthPixels;
        }

        // Convert to dp for ad size
        int adWidth = (int) (adWidthPixels / density);

        // Set ad size based on width
        adView.setAdSize(o2.e_2.a(g0(), adWidth));

        // Add AdView directly to the ad_view_container
        FrameLayout adContainer = V.findViewById(R.id.ad_view_container);

        adContainer.addView(adView);

        // Runs with the fragment's lifecycle scope, so it is cancelled when the fragment is
        // destroyed.
        a_2.e(this).i(new OutdoorLifecycleCoroutine(this, null));

        // Observers are tied to the view lifecycle owner, so they stop when the view is destroyed
        // while the fragment lives on.
        getViewModel().navigationEvents.d(F(),
                new EventObserver<>(new OutdoorNavigationEventHandler(this)));

        getViewModel().resultEvents.d(F(),
                new EventObserver<>(new OutdoorResultEventHandler(this)));

        getViewModel().errorEvents.d(F(),
                new EventObserver<>(new OutdoorErrorEventHandler(this)));

        // State observers share one class, selected by index
        getViewModel().isLoading.d(F(), new OutdoorStateObserver(this, 0));
        getViewModel().isRecording.d(F(), new OutdoorStateObserver(this, 1));
        getViewModel().progress.d(F(), new OutdoorStateObserver(this, 2));
        getViewModel().isCalibrating.d(F(), new OutdoorStateObserver(this, 3));
        getViewModel().isMeasuring.d(F(), new OutdoorStateObserver(this, 4));
    }
}
