/*
 * Supplies a fragment's argument Bundle on demand, so NavArgsLazy can parse navigation arguments
 * from it. When the fragment has no arguments it throws IllegalStateException naming the fragment,
 * rather than returning null.
 */
package com.lansavio.mobile.messages.createconversation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException(
                    "Fragment " + fragment + " has null arguments");
        }
        return arguments;
    }

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
