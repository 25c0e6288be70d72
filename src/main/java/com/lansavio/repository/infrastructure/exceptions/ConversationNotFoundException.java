/*
 * Checked Throwable subclass that only passes its message to the superclass.
 */
package com.lansavio.repository.infrastructure.exceptions;

public final class ConversationNotFoundException extends Throwable {
    public ConversationNotFoundException(String message) {
        super(message);
    }
}
