package com.zenvorix.tintmeter.presentation.result;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.x0_2;

import b8.s_2;

import com.zenvorix.tintmeter.R;

import h.a_2;

import o2.g_2;

import observers.EventObserver;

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

   public final r7.c_2 viewModelLazy;
   public g_2 adView;
   public static final int ZERO = 0;

   public final ResultViewModel getViewModel() {
      return (ResultViewModel)this.viewModelLazy.getValue();
   }

   /**
    * Pauses the banner ad; the null check covers a pause before the view was created.
    */
   @Override
   public void P() {
      if (this.adView != null) {
         this.adView.a();
      }
      T = true;
   }

   /**
    * Resumes only the ad; unlike the outdoor screen, this does not relaunch any model work.
    */
   @Override
   public void U() {
      if (this.adView != null) {
         this.adView.c();
      }
      T = true;
   }

   @Override
   public void W() {
      T = true;

      if (adView != null) {
         adView.d();
      }
   }

   /**
    * Sets up the banner ad the same way as the outdoor screen, then attaches lifecycle-scoped
    * observers.
    */
   @Override
   public void a0(View view, Bundle bundle) {
      // Create and setup AdView programmatically
      adView = new g_2(g0());
      adView.setAdUnitId("YOUR_RESULT_AD_UNIT_ID");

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

      float density = metrics.density;

      // Use container width if laid out, otherwise screen width
      float adWidthPixels = V.findViewById(R.id.ad_view_container).getWidth();
      // A width of 0 means no layout has happened yet, so screen width is used instead.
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

      a_2.e(this).i(new ResultLifecycleCoroutine(this, null));
      this.getViewModel().navigationEvents.d(F(), new EventObserver<>(new ResultNavigationEventHandler(this)));
      this.getViewModel().resultEvents.d(F(), new EventObserver<>(new ResultEventHandler(this)));
      // State observers share one class, selected by index
      this.getViewModel().summaryText.d(F(), new ResultStateObserver(this, 0));
      this.getViewModel().tintValue.d(F(), new ResultStateObserver(this, 1));
      this.getViewModel().isLoading.d(F(), new ResultStateObserver(this, 2));
   }

   public ResultFragment() {
      super(R.layout.fragment_result);
      FragmentProvider fragmentStoreOwnerProvider = new FragmentProvider(this);
      this.viewModelLazy = x0_2.a(this, s_2.a(ResultViewModel.class), new ViewModelStoreProvider(fragmentStoreOwnerProvider), null);
   }
}
