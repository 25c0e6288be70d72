package com.lansavio.mobile.infrastructure.fragments;

import android.os.Bundle;

import unnamed.Fragment;
import unnamed.Function0;
import unnamed.Lambda;
import unnamed.StringBuilders;
import unnamed.StringConcat;

/**
 * Supplies the fragment's arguments bundle to the navigation-args lazy, failing fast with an
 * IllegalStateException naming the fragment when none were set.
 */
public final class FragmentArgumentsProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle arguments = fragment.mArguments;
        if (arguments == null) {
            throw new IllegalStateException(StringConcat.appendAll(StringBuilders.create("Fragment "), fragment,
                    " has null arguments"));
        }
        return arguments;
    }

    public FragmentArgumentsProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
