/*
 * Supplier that looks up the back-stack entry of the R.id.graph_feedback navigation graph through
 * the fragment's NavController.
 */
package com.lansavio.mobile.feedback.shake;

import com.lansavio.mobile.R;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

public final class EditScreenshotFragment$special$$inlined$navGraphViewModels$1 extends Lambda implements Function0 {
    public final Fragment $this_navGraphViewModels;

    @Override
    public Object invoke() {
        // getBackStackEntry throws IllegalArgumentException when that graph is not on the back
        // stack, so this only works while the fragment sits inside the feedback graph.
        return NavHostFragment.findNavController(this.$this_navGraphViewModels).getBackStackEntry(R.id.graph_feedback);
    }

    public EditScreenshotFragment$special$$inlined$navGraphViewModels$1(Fragment fragment, int navGraphId) {
        super(0);
        this.$this_navGraphViewModels = fragment;
    }
}
