/*
 * Lists who or what a prayer is for, giving its 14 constants fixed codes 0 through 13 through
 * IntCoded.
 */
package com.lansavio.repository.models.post.prayer;

import unnamed.IntCoded;

public enum PrayerRecipient implements IntCoded {
    SOMEONE(0),
    ME(1),
    SPOUSE(2),
    FAMILY_MEMBER(3),
    GROUP_MEMBER(4),
    FRIEND(5),
    COWORKER(6),
    ACQUAINTANCE(7),
    PUBLIC_FIGURE(8),
    INSTITUTION(9),
    REGION(10),
    NATION(11),
    WORLD(12),
    SOMETHING(13);

    public final int code;

    PrayerRecipient(final int code) {
        this.code = code;
    }

    public static PrayerRecipient fromName(String name) {
        // Gives the same result as valueOf(name), throwing for a null or unknown name.
        return valueOf(PrayerRecipient.class, name);
    }

    @Override
    public int getCode() {
        return code;
    }
}
