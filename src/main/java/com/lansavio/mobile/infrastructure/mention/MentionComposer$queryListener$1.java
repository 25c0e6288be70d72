/*
 * A single shared one-argument function that ignores its argument and returns Unit;
 * MentionComposer uses it as the query listener until a caller assigns another.
 */
package com.lansavio.mobile.infrastructure.mention;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MentionComposer$queryListener$1 extends Lambda implements Function1 {
    public static final MentionComposer$queryListener$1 INSTANCE = new MentionComposer$queryListener$1();

    @Override
    public Object invoke(Object o) {
        return Unit.INSTANCE;
    }

    public MentionComposer$queryListener$1() {
        super(1);
    }
}
