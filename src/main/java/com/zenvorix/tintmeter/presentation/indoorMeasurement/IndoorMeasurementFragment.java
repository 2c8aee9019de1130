/*
 * Binds the fragment_indoor_measurement layout to an IndoorMeasurementViewModel kept in this
 * fragment's own store, and shows an adaptive banner AdView in ad_view_container. onViewCreated
 * rebuilds and sizes the ad, starts a lifecycle coroutine and attaches observers for the view
 * model's events and state. Pause, resume and destroy are forwarded to the AdView, and onPause
 * also launches PauseTask.
 */
package com.zenvorix.tintmeter.presentation.indoorMeasurement;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelKt;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zenvorix.tintmeter.R;

import androidx.lifecycle.LifecycleOwnerKt;

import indoor.BaseIndoorMeasurementFragment;
import indoor.FinishHandler;
import indoor.LifecycleTask;
import indoor.PauseTask;
import indoor.ShowDialogHandler;
import indoor.ViewStateObserver;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import observer.EventObserver;

public final class IndoorMeasurementFragment extends BaseIndoorMeasurementFragment {
   public static final int DEFAULT_VALUE = 0;
   public AdView adView;
   public final Lazy viewModelLazy;

   @Override
   public void onPause() {
      if(this.adView != null) {
         this.adView.pause();
      }

      IndoorMeasurementViewModel viewModel = this.viewModel();
      // Launched in viewModelScope, so the pause task is not tied to the fragment's lifecycle and
      // is cancelled only when the view model is cleared.
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PauseTask(viewModel, null));
      super.onPause();
   }

   @Override
   public void onDestroy() {
      if(this.adView != null) {
         this.adView.destroy();
      }

      super.onDestroy();
   }

   @Override
   public void onResume() {
      super.onResume();
      if(this.adView != null) {
         this.adView.resume();
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      // A recreated view, for example on return from the back stack, would otherwise leave the
      // previous AdView undestroyed.
      if(this.adView != null) {
         this.adView.destroy();
      }
      this.adView = new AdView(this.requireContext());
      this.adView.setAdUnitId("YOUR_AD_UNIT_ID");
      Activity activity = this.getActivity();
      Display display = null;
      if(activity != null) {
         WindowManager windowManager = activity.getWindowManager();
         if(windowManager != null) {
            display = windowManager.getDefaultDisplay();
         }
      }

      DisplayMetrics metrics = new DisplayMetrics();
      if(display != null) {
         display.getMetrics(metrics);
      }

      // Pixels per dp, for example 2.75 on a 440 dpi screen.
      float density = metrics.density;
      View root = this.getView();
      float adWidthPixels = (root == null ? null : root.findViewById(R.id.ad_view_container)).getWidth();
      // Before layout the container has no width yet, so the screen width is used instead.
      float value = !(adWidthPixels == 0.0F)?adWidthPixels:metrics.widthPixels;
      // Converts pixels to dp for the adaptive size call: 1080 px at density 2.75 gives 392.7,
      // truncated to 392.
      int adWidth = (int)(value / density);
      this.adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.requireContext(), adWidth));
      View containerRoot = this.getView();
      FrameLayout container = containerRoot == null ? null : containerRoot.findViewById(R.id.ad_view_container);
      container.addView(this.adView);
      // launchWhenStarted holds LifecycleTask while the fragment is below STARTED and cancels it
      // when the fragment is destroyed.
      LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new LifecycleTask(this, null));
      // The view lifecycle owner removes these observers when the view is destroyed, so the next
      // onViewCreated does not stack duplicates.
      this.viewModel().showDialogEvent.observe(this.getViewLifecycleOwner(), new EventObserver<>(new ShowDialogHandler(this)));
      this.viewModel().finishEvent.observe(this.getViewLifecycleOwner(), new EventObserver<>(new FinishHandler(this)));
      // The int tells the shared observer class which stream it is bound to: 0 isLoading, 1
      // isRecording, 2 progress, 3 isSaved.
      this.viewModel().isLoading.observe(this.getViewLifecycleOwner(), new ViewStateObserver(this, 0));
      this.viewModel().isRecording.observe(this.getViewLifecycleOwner(), new ViewStateObserver(this, 1));
      this.viewModel().progress.observe(this.getViewLifecycleOwner(), new ViewStateObserver(this, 2));
      this.viewModel().isSaved.observe(this.getViewLifecycleOwner(), new ViewStateObserver(this, 3));
   }

   public IndoorMeasurementFragment() {
      super(R.layout.fragment_indoor_measurement);
      // The store comes from this fragment through OwnerProvider, so the view model lives as long
      // as the fragment rather than the activity. The null factory falls back to the fragment's
      // default factory.
      this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(IndoorMeasurementViewModel.class), new OwnerStoreProvider(new OwnerProvider(this)), null);
   }

   public final IndoorMeasurementViewModel viewModel() {
      return (IndoorMeasurementViewModel)this.viewModelLazy.getValue();
   }
}
