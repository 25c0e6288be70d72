package com.lansavio.mobile.feedback.shake;

import unnamed.TD;
import unnamed.U50;
import unnamed.rL;
import unnamed.wL;

public final class EditScreenshotFragment$special$$inlined$navGraphViewModels$2 extends rL implements TD {
    public final wL $navGraphEntry$delegate;

    @Override
    public Object invoke() {
        // The store is taken from the graph entry, so screens using that entry share one view
        // model.
        return U50.a(this.$navGraphEntry$delegate).F();
    }

    public EditScreenshotFragment$special$$inlined$navGraphViewModels$2(wL navGraphEntry) {
        super(0);
        this.$navGraphEntry$delegate = navGraphEntry;
    }
}
