package com.lansavio.mobile.activityfeed.event;

import unnamed.Dm0;
import unnamed.TD;
import unnamed.jP;
import unnamed.rL;
import unnamed.sf;

public final class RsvpContextMenu$show$2$4 extends rL implements TD {
    public final sf result;

    @Override
    public Object invoke() {
        jP.f(result, null, 1, null);
        return Dm0.a;
    }

    /**
     * Passes arity 0 to super. Invoking it takes no arguments and only passes result to jP.f.
     */
    public RsvpContextMenu$show$2$4(sf result) {
        super(0);
        this.result = result;
    }
}
