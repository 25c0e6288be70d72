package com.lansavio.repository.infrastructure.exceptions;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * Extends Throwable directly, so a catch (Exception) block does not catch it.
 */
public final class ForbiddenException extends Throwable {
    /**
     With bit 1 of {@code defaults} set the message is empty,
     otherwise the given message is used and must not be null.
     */
    public ForbiddenException(String message, int defaults) {
        super((defaults & 1) != 0 ? defaultMessage(defaults) : Objects.requireNonNull(message, "message"));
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
