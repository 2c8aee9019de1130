/*
 * Wraps one fragment in a zero-argument Kotlin function whose invoke() returns that same fragment,
 * so it can be passed where a supplier lambda is expected.
 */
package com.zenvorix.tintmeter.presentation.settings;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
