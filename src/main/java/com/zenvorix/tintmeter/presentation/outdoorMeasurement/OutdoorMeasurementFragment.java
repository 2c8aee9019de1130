/*
 * Runs the outdoor measurement screen. The coroutines of a fragment-scoped
 * OutdoorMeasurementViewModel do the work, and this fragment wires its LiveData streams to
 * handlers and manages a banner ad. Each time a view is created, the fragment builds a fresh
 * AdView sized to its container, starts a lifecycle coroutine and attaches observers for three
 * event streams and five state values. On each resume it also launches a view model task.
 */
package com.zenvorix.tintmeter.presentation.outdoorMeasurement;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelKt;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.zenvorix.tintmeter.R;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;

import observer.EventObserver;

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

    /**
     * The value is resolved on the first getViewModel call. The store producer returns this
     * fragment's own ViewModelStore, so the instance lasts through view recreation and
     * configuration changes. The null factory producer means the fragment's default factory builds
     * it.
     */
    public final Lazy viewModelLazy;
    /**
     * Holds the banner for the current view. It stays null until the first onViewCreated, which is
     * why each lifecycle method checks it before use.
     */
    public AdView adView;

    public OutdoorMeasurementFragment() {
        super(R.layout.fragment_outdoor_measurement);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OutdoorMeasurementViewModel.class),
                new ViewModelStoreProvider(new FragmentProvider(this)), null);
    }

    public final OutdoorMeasurementViewModel getViewModel() {
        return (OutdoorMeasurementViewModel) viewModelLazy.getValue();
    }

    public static final int ZERO = 0;

    @Override
    public void onPause() {
        // The ad is paused before the base fragment's pause handling, mirroring onResume, which
        // resumes it before the base fragment's resume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        // Each resume launches a new OutdoorViewModelTask in the view model's scope. The Job is
        // not kept, so the task runs until it finishes or the view model is cleared.
        OutdoorMeasurementViewModel model = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OutdoorViewModelTask(model, null));
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The ad is released only after the base fragment's own teardown has run.
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The fragment instance can outlive its view and get a new one, while this field still
        // holds the old banner. That banner is destroyed before a new one replaces it.
        if (adView != null) {
            adView.destroy();
        }
        // Create and setup AdView programmatically
        adView = new AdView(requireContext());
        adView.setAdUnitId("YOUR_OUTDOOR_AD_UNIT_ID");

        // Get display metrics
        WindowManager windowManager = null;
        Display display = null;

        Activity activity = getActivity();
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

        float density = metrics.density;

        // Use container width if laid out, otherwise screen width
        float adWidthPixels = requireView().findViewById(R.id.ad_view_container).getWidth();
        // Example: a container not yet laid out reports width 0. On a 1080 px screen with density
        // 2.75 this gives 1080 / 2.75 = 392.7, which the int cast truncates to 392 dp.
        if (adWidthPixels == 0f) {
            adWidthPixels = metrics.widthPixels;
        }

        // Convert to dp for ad size
        int adWidth = (int) (adWidthPixels / density);

        // Set ad size based on width
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth));

        // Add AdView directly to the ad_view_container
        FrameLayout adContainer = requireView().findViewById(R.id.ad_view_container);

        adContainer.addView(adView);

        // launchWhenStarted keeps the coroutine suspended while the fragment's lifecycle is below
        // STARTED. The coroutine is tied to the fragment, not to its view.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new OutdoorLifecycleCoroutine(this, null));

        // Binding to the view lifecycle owner removes these observers when the view is destroyed.
        // As a result, a recreated view does not stack duplicate observers on the same LiveData.
        getViewModel().navigationEvents.observe(getViewLifecycleOwner(),
                new EventObserver<>(new OutdoorNavigationEventHandler(this)));

        getViewModel().resultEvents.observe(getViewLifecycleOwner(),
                new EventObserver<>(new OutdoorResultEventHandler(this)));

        getViewModel().errorEvents.observe(getViewLifecycleOwner(),
                new EventObserver<>(new OutdoorErrorEventHandler(this)));

        // State observers share one class, selected by index
        getViewModel().isLoading.observe(getViewLifecycleOwner(), new OutdoorStateObserver(this, 0));
        getViewModel().isRecording.observe(getViewLifecycleOwner(), new OutdoorStateObserver(this, 1));
        getViewModel().progress.observe(getViewLifecycleOwner(), new OutdoorStateObserver(this, 2));
        getViewModel().isCalibrating.observe(getViewLifecycleOwner(), new OutdoorStateObserver(this, 3));
        getViewModel().isMeasuring.observe(getViewLifecycleOwner(), new OutdoorStateObserver(this, 4));
    }
}
