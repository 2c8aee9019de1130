/*
 * Settings screen fragment that inflates fragment_settings, obtains its SettingsViewModel through
 * a Lazy, and hosts an adaptive banner ad. onViewCreated builds the AdView, sizes it from the ad
 * container's width, and adds it to that container. It then launches a block tied to the started
 * state and attaches observers to the view model's measurementState, isSaving and isLoading. The
 * lifecycle callbacks pause, resume and destroy whatever ad view is currently held.
 */
package com.zenvorix.tintmeter.presentation.settings;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.zenvorix.tintmeter.R;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import observer.EventObserver;

import settingsui.BaseFragment;
import settingsui.FlagObserver;
import settingsui.MeasurementStateObserver;
import settingsui.ViewCreatedSuspendBlock;

public final class SettingsFragment extends BaseFragment {
    public final Lazy viewModelDelegate;
    public AdView adView;
    public static final int defaultValue = 0;

    public SettingsFragment() {
        super(R.layout.fragment_settings);

        // The supplier chain resolves this fragment's own ViewModelStore, so the view model is
        // scoped to this fragment rather than its activity; the factory producer argument is left
        // null.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreSupplier(new FragmentSupplier(this)), null);
    }

    public final SettingsViewModel getViewModel() {
        // The first call creates or fetches the view model; later calls return the instance cached
        // by the Lazy.
        return (SettingsViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void onPause() {
        BaseAdView adView = this.adView;
        if (adView != null) {
            adView.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        BaseAdView adView = this.adView;
        if (adView != null) {
            adView.resume();
        }

        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Here the ad view is handled after super.onDestroy(), whereas onPause() and onResume()
        // handle it before their super call.
        super.onDestroy();
        BaseAdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // If the fragment instance outlives an earlier view, the ad view built for that view is
        // destroyed before being replaced, so only one live ad view is held.
        if (this.adView != null) {
            this.adView.destroy();
        }
        AdView adView = new AdView(requireContext());
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        this.adView = adView;
        // The size is computed before the ad is attached; getAdSize reads the container through
        // getView(), which is already set when onViewCreated runs.
        adView.setAdSize(getAdSize());
        // The inflated layout is expected to contain ad_view_container as a FrameLayout to hold
        // the ad.
        View root = getView();
        ((FrameLayout) (root == null ? null : root.findViewById(R.id.ad_view_container))).addView(adView);
        // The suspend block runs only while the fragment's lifecycle is at least STARTED and is
        // suspended below that state.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new ViewCreatedSuspendBlock(this, null));
        // Observers use the view lifecycle owner, so they are removed when the view is destroyed
        // even if the fragment survives.
        getViewModel().measurementState.observe(getViewLifecycleOwner(), new EventObserver(new MeasurementStateObserver(this)));
        // The same observer type serves both flags; the second argument is 0 for isSaving and 1
        // for isLoading to tell them apart.
        getViewModel().isSaving.observe(getViewLifecycleOwner(), new FlagObserver(this, 0));
        getViewModel().isLoading.observe(getViewLifecycleOwner(), new FlagObserver(this, 1));
    }

    // Helper method to determine the ad size
    private AdSize getAdSize() {
        // Determine the display metrics used to convert the width to dp
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // With no activity or display the metrics stay at the values of a freshly constructed
        // DisplayMetrics.
        Activity activity = this.getActivity();
        Display display = null;
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                display = windowManager.getDefaultDisplay();
            }
        }
        if (display != null) {
            display.getMetrics(displayMetrics);
        }

        float density = displayMetrics.density;
        View view = getView();
        // This is the container's measured width in pixels, which is 0 if layout has not run yet.
        float widthPixels = (view == null ? null : view.findViewById(R.id.ad_view_container)).getWidth();

        // If the container width is 0, fall back to the full screen width
        if (widthPixels == 0) {
            widthPixels = displayMetrics.widthPixels;
        }

        // Pixels are converted to dp and truncated, e.g. 1080 px at density 2.75 gives 392.7, so
        // adWidth is 392.
        int adWidth = (int) (widthPixels / density);
        // Return the ad size for the computed width in dp
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.requireContext(), adWidth);
    }
}
