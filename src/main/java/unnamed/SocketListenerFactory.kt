/*
 * Creates conversation-list socket listeners that all share one Moshi instance.
 */
package unnamed

import com.lansavio.mobile.messages.conversationlist.ConversationListWebSocketListener
import com.lansavio.repository.network.mobileapi.dtos.RealtimeConversationListUpdateDto
import com.squareup.moshi.Moshi

/** Builds the listeners of the conversation list's realtime socket. */
internal class SocketListenerFactory(private val moshi: Moshi) {
    /**
     * Each call returns a new listener that reports updates to the onUpdate given here.
     */
    fun create(onUpdate: suspend (RealtimeConversationListUpdateDto) -> Unit): ConversationListWebSocketListener =
        ConversationListWebSocketListener(moshi, onUpdate)
}
