/*
 * Names the groups that a mention can address at once, each with an integer code; fromName maps a
 * constant's exact name back to the constant.
 */
package com.lansavio.repository.models.mention;

import unnamed.IntCoded;

public enum AliasKind implements IntCoded {
    EVERYONE(0),
    MODERATORS(1),
    ADMINISTRATORS(2);

    public final int value;

    AliasKind(int value) {
        this.value = value;
    }

    @Override
    public int getCode() {
        return value;
    }

    public static AliasKind fromName(String name) {
        return Enum.valueOf(AliasKind.class, name);
    }
}
