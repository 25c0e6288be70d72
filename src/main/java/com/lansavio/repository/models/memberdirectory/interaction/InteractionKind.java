/*
 * Enumerates the kinds of member interaction, each paired with a fixed integer code returned
 * through getCode; the codes run 0 to 6 in declaration order.
 */
package com.lansavio.repository.models.memberdirectory.interaction;

import unnamed.IntCoded;

public enum InteractionKind implements IntCoded {
    CALL(0),
    EMAIL(1),
    CONVERSATION(2),
    HOSPITAL_VISIT(3),
    HOME_VISIT(4),
    CLASS(5),
    COURSE(6)
    ;

    public final int code;

    InteractionKind(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }
}
