/*
 * Five shades, declared in order from LIGHTER to DARKER.
 */
package com.lansavio.mobile.messages.conversation.threads;

public enum Shade {
    LIGHTER,
    LIGHT,
    MEDIUM,
    DARK,
    DARKER
}
