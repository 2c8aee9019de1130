/*
 * Supplies the activity's default ViewModelProvider factory as a zero-argument Kotlin function,
 * used by ViewModelLazy when it first creates the view model.
 */
package com.zenvorix.tintmeter.presentation;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
   public final ComponentActivity activity;

   @Override
   public Object invoke() {
      return this.activity.getDefaultViewModelProviderFactory();
   }

   public FactoryProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }
}
