package com.zenvorix.tintmeter.presentation.outdoorMeasurement;

import a8.a_2;

import androidx.lifecycle.l0_2;
import androidx.lifecycle.m0_2;

import b8.j_2;

/**
 * Returns the view model store of the owner given by the wrapped provider.
 */
public final class ViewModelStoreProvider extends j_2 implements a_2 {
   public final a_2 provider;

   /**
    * Casts the owner from the wrapped provider; an owner that is not a store owner fails here with
    * a ClassCastException.
    */
   @Override
   public Object invoke() {
      l0_2 store = ((m0_2)this.provider.invoke()).j();
      return store;
   }

    public ViewModelStoreProvider(a_2 provider) {
      super(0);
      this.provider = provider;
   }
}
