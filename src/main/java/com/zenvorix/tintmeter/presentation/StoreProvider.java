/*
 * Supplies the activity's ViewModelStore as a zero-argument Kotlin function; ViewModelLazy keeps
 * the view model in that store, so it outlives configuration changes.
 */
package com.zenvorix.tintmeter.presentation;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreProvider extends Lambda implements Function0 {
   public final ComponentActivity activity;

   @Override
   public Object invoke() {
      return this.activity.getViewModelStore();
   }

   public StoreProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }
}
