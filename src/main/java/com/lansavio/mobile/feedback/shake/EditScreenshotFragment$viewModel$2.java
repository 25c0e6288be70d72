package com.lansavio.mobile.feedback.shake;

import unnamed.TD;
import unnamed.Yo0;
import unnamed.rL;

public final class EditScreenshotFragment$viewModel$2 extends rL implements TD {
    public final Yo0 $factory;

    @Override
    public Object invoke() {
        // Always returns the factory passed into the fragment's constructor.
        return this.$factory;
    }

    public EditScreenshotFragment$viewModel$2(Yo0 factory) {
        super(0);
        this.$factory = factory;
    }
}
