/*
 * Supplier that returns the ViewModelStore of the navigation back-stack entry held by the given
 * Lazy, so any view model stored there lives as long as that entry.
 */
package com.lansavio.mobile.feedback.shake;

import kotlin.jvm.functions.Function0;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class EditScreenshotFragment$special$$inlined$navGraphViewModels$2 extends Lambda implements Function0 {
    public final Lazy $navGraphEntry$delegate;

    @Override
    public Object invoke() {
        // Reading the Lazy here puts off the back-stack lookup until the store is first requested.
        return ((NavBackStackEntry) this.$navGraphEntry$delegate.getValue()).getViewModelStore();
    }

    public EditScreenshotFragment$special$$inlined$navGraphViewModels$2(Lazy navGraphEntry) {
        super(0);
        this.$navGraphEntry$delegate = navGraphEntry;
    }
}
