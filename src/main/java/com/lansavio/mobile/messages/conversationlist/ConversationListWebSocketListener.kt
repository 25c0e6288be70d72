/*
 * Decodes each text frame into a conversation-list update and passes it to the suspend callback on
 * a main-dispatcher coroutine scope. The scope is created in onOpen and cancelled and cleared on
 * closing, closed or failure, so updates are delivered only between open and shutdown.
 */
package com.lansavio.mobile.messages.conversationlist

import com.lansavio.repository.network.mobileapi.dtos.RealtimeConversationListUpdateDto
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import timber.log.Timber
import java.io.IOException

/**
 * WebSocket listener responsible for receiving and processing conversation list updates from the server.
 */
internal class ConversationListWebSocketListener(
    moshi: Moshi,
    private val onUpdate: suspend (RealtimeConversationListUpdateDto) -> Unit,
) : WebSocketListener() {

    private val dtoAdapter = moshi.adapter(RealtimeConversationListUpdateDto::class.java)
    /**
     * While this is null, before open or after shutdown, decoded messages are skipped without
     * error.
     */
    private var updateJob: CoroutineScope? = null

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Timber.i("Conversation list socket closed $reason $code")
        updateJob?.cancel()
        updateJob = null
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        // Cancelling here as well as in onClosed stops pending updates as soon as the close
        // handshake begins.
        updateJob?.cancel()
        updateJob = null
    }

    @SuppressWarnings("SwallowedException")
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        if (t is IOException) {
            Timber.w("WebSocket I/O failed: $t")
        } else {
            Timber.e(t, "Service Response: ${response?.message}")
        }
        updateJob?.cancel()
        updateJob = null
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        val updateDto = dtoAdapter.fromJson(text) ?: return

        // Each update gets its own coroutine, so a slow callback does not hold up reading the next
        // frame; a frame that decodes to null returns early above.
        updateJob?.launch {
            onUpdate.invoke(updateDto)
        }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        Timber.i("Conversation list socket opened")
        updateJob = CoroutineScope(Dispatchers.Main.immediate)
    }
}
