package com.lansavio.mobile.messages.conversation.recipients;

import unnamed.CallbackSink;
import unnamed.Lambda;
import unnamed.VoidResult;

/**
 * Does nothing; used as the default when no click listener is set.
 */
public final class NoOpParticipantClickListener extends Lambda implements CallbackSink {
    /**
     * Shared stateless instance; invoke ignores the participant and returns VoidResult.INSTANCE.
     */
    public static final NoOpParticipantClickListener INSTANCE = new NoOpParticipantClickListener();

    @Override
    public Object invoke(Object participant) {
        return VoidResult.INSTANCE;
    }

    public NoOpParticipantClickListener() {
        super(1);
    }
}
