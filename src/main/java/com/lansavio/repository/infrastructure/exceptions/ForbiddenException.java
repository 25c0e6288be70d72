package com.lansavio.repository.infrastructure.exceptions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extends Throwable directly, so a catch (Exception) block does not catch it.
 */
public final class ForbiddenException extends Throwable {
    /**
     The given message is not used: with bit 1 of {@code defaults} set the message is empty,
     otherwise the non-null check on the message fails.
     */
    public ForbiddenException(String message, int defaults) {
        super(defaultMessage(defaults));
    }

    private static String defaultMessage(int defaults) {
        String message;
        if ((defaults & 1) != 0) {
            message = "";
        } else {
            message = null;
        }
        // Throws when bit 1 of defaults is clear, before the Throwable constructor runs.
        Intrinsics.checkNotNullParameter(message, "message");
        return message;
    }
}
