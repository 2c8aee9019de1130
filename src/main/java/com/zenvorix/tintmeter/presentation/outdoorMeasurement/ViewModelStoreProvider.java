package com.zenvorix.tintmeter.presentation.outdoorMeasurement;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

/**
 * Returns the view model store of the owner given by the wrapped provider.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
   public final Function0 provider;

   /**
    * Casts the owner from the wrapped provider; an owner that is not a store owner fails here with
    * a ClassCastException.
    */
   @Override
   public Object invoke() {
      return ((ViewModelStoreOwner)this.provider.invoke()).getViewModelStore();
   }

    public ViewModelStoreProvider(Function0 provider) {
      super(0);
      this.provider = provider;
   }
}
