/*
 * Error callback for opening a vCard: invoking it resumes the waiting continuation with a
 * LinkError carrying the vCard error string, then returns Unit.
 */
package com.lansavio.mobile.infrastructure.links;

import com.lansavio.mobile.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.Continuation;
import unnamed.LinkError;
import kotlin.Unit;

public final class VCardErrorLambda extends Lambda implements Function0 {
    public final Continuation pendingResult;

    @Override
    public Object invoke() {
        Continuation result = this.pendingResult;
        LinkError failure = new LinkError(R.string.error_opening_vcard);
        // A continuation may be resumed only once, so this callback must be invoked at most once.
        result.resumeWith(failure);
        return Unit.INSTANCE;
    }

    public VCardErrorLambda(Continuation pendingResult) {
        super(0);
        this.pendingResult = pendingResult;
    }
}
