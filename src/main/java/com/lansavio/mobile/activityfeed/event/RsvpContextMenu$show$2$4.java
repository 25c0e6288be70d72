package com.lansavio.mobile.activityfeed.event;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;

public final class RsvpContextMenu$show$2$4 extends Lambda implements Function0 {
    public final CancellableContinuation result;

    @Override
    public Object invoke() {
        result.cancel(null);
        return Unit.INSTANCE;
    }

    /**
     * Passes arity 0 to super. Invoking it takes no arguments and only cancels result.
     */
    public RsvpContextMenu$show$2$4(CancellableContinuation result) {
        super(0);
        this.result = result;
    }
}
