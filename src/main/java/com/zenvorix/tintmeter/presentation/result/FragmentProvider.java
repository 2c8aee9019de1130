package com.zenvorix.tintmeter.presentation.result;

import a8.a_2;

import androidx.fragment.app.n_2;

import b8.j_2;

/**
 * Supplies the fragment itself as the view model store owner.
 */
public final class FragmentProvider extends j_2 implements a_2 {
    public final n_2 fragment;

   /**
    * Returns the fragment on demand, so the store is resolved only when the model is first needed.
    */
   @Override
   public Object invoke() {
      return this.fragment;
   }

    public FragmentProvider(n_2 fragment) {
      super(0);
      this.fragment = fragment;
   }
}
