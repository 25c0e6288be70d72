package com.lansavio.mobile.feedback.shake;

import com.lansavio.mobile.R;

import unnamed.Q50;
import unnamed.TD;
import unnamed.rL;
import unnamed.uC;

public final class EditScreenshotFragment$special$$inlined$navGraphViewModels$1 extends rL implements TD {
    public final uC $this_navGraphViewModels;

    @Override
    public Object invoke() {
        // Always looks up the graph_feedback entry, whatever id the constructor received.
        return Q50.g(this.$this_navGraphViewModels).f(R.id.graph_feedback);
    }

    public EditScreenshotFragment$special$$inlined$navGraphViewModels$1(uC fragment, int navGraphId) {
        super(0);
        this.$this_navGraphViewModels = fragment;
    }
}
