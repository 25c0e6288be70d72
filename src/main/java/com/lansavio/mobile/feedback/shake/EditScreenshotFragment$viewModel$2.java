/*
 * Supplier that returns the ViewModelProvider.Factory given at construction unchanged, including
 * null when null was passed.
 */
package com.lansavio.mobile.feedback.shake;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditScreenshotFragment$viewModel$2 extends Lambda implements Function0 {
    public final ViewModelProvider.Factory $factory;

    @Override
    public Object invoke() {
        return this.$factory;
    }

    /**
     * super(0) marks the lambda as taking no arguments, which matches invoke.
     */
    public EditScreenshotFragment$viewModel$2(ViewModelProvider.Factory factory) {
        super(0);
        this.$factory = factory;
    }
}
