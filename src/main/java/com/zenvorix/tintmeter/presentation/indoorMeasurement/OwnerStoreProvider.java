/*
 * Turns an owner-producing function into a ViewModelStore producer: each invoke calls provider,
 * casts the result to ViewModelStoreOwner and returns its store, throwing ClassCastException on
 * any other type.
 */
package com.zenvorix.tintmeter.presentation.indoorMeasurement;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerStoreProvider extends Lambda implements Function0 {
   public final Function0 provider;

   @Override
   public Object invoke() {
      return ((ViewModelStoreOwner)this.provider.invoke()).getViewModelStore();
   }

   public OwnerStoreProvider(Function0 provider) {
      super(0);
      this.provider = provider;
   }
}
