/*
 * Holds one shared flow of sign-out reasons that emitters and collectors use together.
 */
package unnamed;

import com.lansavio.repository.infrastructure.auth.SignOutReason;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class ChannelHolder
{
    public final MutableSharedFlow<SignOutReason> channel;
    
    public ChannelHolder() {
        // The flow replays nothing and buffers five items; emitters suspend when the buffer is
        // full, and late collectors miss earlier reasons.
        this.channel = SharedFlowKt.MutableSharedFlow(0, 5, BufferOverflow.SUSPEND);
    }
}
