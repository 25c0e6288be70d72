/*
 * Delivery states of a message; SENT and STAGED_AND_SENT both count as sent.
 */
package com.lansavio.mobile.messages.models;

public enum MessageState {
    SENDING,
    SENT,
    STAGED_AND_SENT,
    FAILED
}
