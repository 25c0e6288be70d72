package com.lansavio.mobile.messages.conversation.recipients;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Does nothing; used as the default when no click listener is set.
 */
public final class NoOpParticipantClickListener extends Lambda implements Function1 {
    /**
     * Shared stateless instance; invoke ignores the participant and returns VoidResult.INSTANCE.
     */
    public static final NoOpParticipantClickListener INSTANCE = new NoOpParticipantClickListener();

    @Override
    public Object invoke(Object participant) {
        return Unit.INSTANCE;
    }

    public NoOpParticipantClickListener() {
        super(1);
    }
}
