package com.lansavio.mobile.infrastructure.links;

import com.lansavio.mobile.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.PendingResult;
import unnamed.ResourceFailure;
import unnamed.SuspendCoroutine;
import kotlin.Unit;

/**
 * Fallback used when a vCard cannot be opened; it completes the waiting caller with a
 * string-resource failure rather than leaving it suspended.
 */
public final class VCardErrorLambda extends Lambda implements Function0 {
    public final SuspendCoroutine pendingResult;

    @Override
    public Object invoke() {
        SuspendCoroutine result = this.pendingResult;
        ResourceFailure failure = new ResourceFailure(R.string.error_opening_vcard);
        ((PendingResult) result).resumeWith(failure);
        return Unit.INSTANCE;
    }

    public VCardErrorLambda(SuspendCoroutine pendingResult) {
        super(0);
        this.pendingResult = pendingResult;
    }
}
