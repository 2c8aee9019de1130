package com.zenvorix.tintmeter.presentation.result;

import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment itself as the view model store owner.
 */
public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

   /**
    * Returns the fragment on demand, so the store is resolved only when the model is first needed.
    */
   @Override
   public Object invoke() {
      return this.fragment;
   }

    public FragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
