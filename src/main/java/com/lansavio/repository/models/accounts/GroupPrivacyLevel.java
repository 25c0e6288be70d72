/*
 * Enum of three privacy levels, each with an int code exposed through IntCoded; fromName finds a
 * constant by its exact declared name.
 */
package com.lansavio.repository.models.accounts;

import unnamed.IntCoded;

public enum GroupPrivacyLevel implements IntCoded {
    OPEN(0),
    CLOSED(1),
    SECRET(2);

    public final int code;

    GroupPrivacyLevel(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }

    /**
     * Enum.valueOf throws IllegalArgumentException for an unmatched name.
     */
    public static GroupPrivacyLevel fromName(String name) {
        return Enum.valueOf(GroupPrivacyLevel.class, name);
    }
}
