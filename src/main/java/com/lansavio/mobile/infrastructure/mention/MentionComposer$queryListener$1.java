package com.lansavio.mobile.infrastructure.mention;

import unnamed.CallbackSink;
import unnamed.Lambda;
import unnamed.VoidResult;

/**
 * Default listener: ignores its argument and returns VoidResult.
 */
public final class MentionComposer$queryListener$1 extends Lambda implements CallbackSink {
    public static final MentionComposer$queryListener$1 INSTANCE = new MentionComposer$queryListener$1();

    @Override
    public Object accept(Object o) {
        return VoidResult.INSTANCE;
    }

    public MentionComposer$queryListener$1() {
        super(1);
    }
}
