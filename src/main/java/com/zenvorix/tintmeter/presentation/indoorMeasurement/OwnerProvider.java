/*
 * Returns the fragment it was built with, so OwnerStoreProvider picks the ViewModelStoreOwner only
 * when it is invoked; the result is typed Object.
 */
package com.zenvorix.tintmeter.presentation.indoorMeasurement;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   @Override
   public Object invoke() {
      return this.fragment;
   }

   public OwnerProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
