/*
 * Nine named color families, declared in order from RED to PINK.
 */
package com.lansavio.mobile.messages.conversation.threads;

public enum ColorFamily {
    RED,
    ORANGE,
    YELLOW,
    LIME,
    GREEN,
    TEAL,
    BLUE,
    PURPLE,
    PINK
}
