/*
 * Shows measurement results from a fragment-scoped ResultViewModel. It wires two event streams and
 * three state values (summary text, tint value, loading flag) to handlers and hosts a banner ad
 * sized to its container. Unlike the outdoor screen, it launches no view model work on resume and
 * observes no error stream.
 */
package com.zenvorix.tintmeter.presentation.result;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;

import com.google.android.gms.ads.AdSize;

import com.zenvorix.tintmeter.R;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.ads.AdView;

import observer.EventObserver;

import results.ResultBaseFragment;
import results.ResultEventHandler;
import results.ResultLifecycleCoroutine;
import results.ResultNavigationEventHandler;
import results.ResultStateObserver;

/**
 * Result display fragment with a banner ad.
 *
 * @see ResultViewModel
 */
public final class ResultFragment extends ResultBaseFragment {

   /**
    * The value is fetched on the first getViewModel call from this fragment's own ViewModelStore.
    * It therefore lasts through view recreation, and the null factory producer leaves creation to
    * the fragment's default factory.
    */
   public final Lazy viewModelLazy;
   /**
    * Holds the banner for the current view. It stays null until onViewCreated first runs, hence
    * the null checks in each lifecycle method.
    */
   public AdView adView;
   public static final int ZERO = 0;

   public final ResultViewModel getViewModel() {
      return (ResultViewModel)this.viewModelLazy.getValue();
   }

   @Override
   public void onPause() {
      if (this.adView != null) {
         this.adView.pause();
      }
      super.onPause();
   }

   @Override
   public void onResume() {
      // Only the ad is resumed here, because the view model's jobs are already started by its
      // constructor.
      if (this.adView != null) {
         this.adView.resume();
      }
      super.onResume();
   }

   @Override
   public void onDestroy() {
      // The base fragment is torn down first and the ad is released afterwards.
      super.onDestroy();

      if (adView != null) {
         adView.destroy();
      }
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      // The fragment can get a new view while this field still holds the banner of the previous
      // one, so that banner is destroyed before being replaced.
      if (adView != null) {
         adView.destroy();
      }
      // Create and setup AdView programmatically
      adView = new AdView(requireContext());
      adView.setAdUnitId("YOUR_RESULT_AD_UNIT_ID");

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
      // If the container is already laid out, for example 1000 px at density 2.5, the banner gets
      // 1000 / 2.5 = 400 dp. Only a width of zero falls back to the full screen width.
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

      // The coroutine waits while the fragment is below STARTED and follows the fragment's
      // lifecycle, not the view's.
      LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new ResultLifecycleCoroutine(this, null));
      // These observers are bound to the view lifecycle owner, so they are dropped with the view
      // and not duplicated when it is recreated.
      this.getViewModel().navigationEvents.observe(getViewLifecycleOwner(), new EventObserver<>(new ResultNavigationEventHandler(this)));
      this.getViewModel().resultEvents.observe(getViewLifecycleOwner(), new EventObserver<>(new ResultEventHandler(this)));
      // State observers share one class, selected by index
      this.getViewModel().summaryText.observe(getViewLifecycleOwner(), new ResultStateObserver(this, 0));
      this.getViewModel().tintValue.observe(getViewLifecycleOwner(), new ResultStateObserver(this, 1));
      this.getViewModel().isLoading.observe(getViewLifecycleOwner(), new ResultStateObserver(this, 2));
   }

   public ResultFragment() {
      super(R.layout.fragment_result);
      // Nothing is built here. The view model is created or retrieved on the first getViewModel
      // call, which requires the fragment to be attached so that its ViewModelStore exists.
      this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ResultViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), null);
   }
}
