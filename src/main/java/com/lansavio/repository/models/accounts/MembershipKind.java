/*
 * Enum of six membership kinds whose int codes run 0 to 5 in declaration order, exposed through
 * IntCoded.
 */
package com.lansavio.repository.models.accounts;

import unnamed.IntCoded;

public enum MembershipKind implements IntCoded {
    NONE(0),
    ADMIN(1),
    MODERATOR(2),
    MEMBER(3),
    FOLLOWER(4),
    OBSERVER(5);

    public final int code;

    MembershipKind(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }
}
