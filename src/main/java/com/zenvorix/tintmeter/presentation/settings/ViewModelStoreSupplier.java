/*
 * Turns a supplier of a ViewModelStoreOwner into a supplier of that owner's ViewModelStore,
 * calling the wrapped supplier on each invoke(). SettingsFragment pairs it with FragmentSupplier
 * to scope its view model.
 */
package com.zenvorix.tintmeter.presentation.settings;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Function0 ownerSupplier;

    public ViewModelStoreSupplier(Function0 ownerSupplier) {
        super(0);
        this.ownerSupplier = ownerSupplier;
    }

    @Override
    public Object invoke() {
        // The wrapped supplier must return a ViewModelStoreOwner, or the cast fails.
        return ((ViewModelStoreOwner) this.ownerSupplier.invoke()).getViewModelStore();
    }
}
