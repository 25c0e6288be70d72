/*
 * Exception whose message is always a non-null string, defaulting to empty.
 */
package com.lansavio.mobile.infrastructure.logging;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackException extends Exception {
    public final String message;

    public FeedbackException() {
        this(null, 1);
    }

    public FeedbackException(String s, int i) {
        super();
        String value;
        // Bit 0 of i picks the default: the no-argument constructor passes 1, giving ""; with i =
        // 0, s is kept and must not be null.
        if ((i & 1) != 0) {
            value = "";
        } else {
            value = s;
        }
        Intrinsics.checkNotNullParameter(value, "message");
        message = value;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
