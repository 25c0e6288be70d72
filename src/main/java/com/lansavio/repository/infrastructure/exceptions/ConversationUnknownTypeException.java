/*
 * Checked Throwable subclass holding just a message; it adds no state of its own.
 */
package com.lansavio.repository.infrastructure.exceptions;

public final class ConversationUnknownTypeException extends Throwable {
    public ConversationUnknownTypeException(String message) {
        super(message);
    }
}
