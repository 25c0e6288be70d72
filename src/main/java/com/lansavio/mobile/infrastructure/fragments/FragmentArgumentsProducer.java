/*
 * Supplies a fragment's arguments bundle when invoked, as a no-argument Kotlin function;
 * PresetWebFragment passes it to NavArgsLazy so the args are read from the bundle on first use.
 */
package com.lansavio.mobile.infrastructure.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentArgumentsProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            // A missing bundle fails fast here instead of handing null to NavArgsLazy.
            throw new IllegalStateException("Fragment " + fragment
                    + " has null arguments");
        }
        return arguments;
    }

    public FragmentArgumentsProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
