/*
 * Decodes each text frame from a conversation WebSocket into a RealtimeConversationUpdateDto and
 * passes it to onUpdate on a main-dispatcher coroutine scope. The scope is created in onOpen, then
 * cancelled and cleared on closing, closed or failure, so updates are delivered only between
 * opening and teardown. onDisconnect runs on every failure and on any closing code other than
 * normal closure.
 */
package com.lansavio.mobile.messages.conversation

import com.lansavio.repository.network.mobileapi.dtos.RealtimeConversationUpdateDto
import com.squareup.moshi.Moshi
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import unnamed.Logger

class ConversationWebSocketListener(
    moshi: Moshi,
    private val onUpdate: suspend (RealtimeConversationUpdateDto) -> Unit,
    private var onDisconnect: (() -> Unit)?,
) : WebSocketListener() {

    private val updateAdapter = moshi.adapter(RealtimeConversationUpdateDto::class.java)
    private var scope: CoroutineScope? = null

    override fun onOpen(webSocket: WebSocket, response: Response) {
        Logger.debug("Socket opened")
        scope = CoroutineScope(Dispatchers.Main.immediate)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        // A frame decoding to null is dropped; if the scope is missing, either before open or
        // after teardown, no update is launched.
        val update = updateAdapter.fromJson(text) ?: return
        scope?.launch {
            onUpdate(update)
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        Logger.debug("Closing socket connection: $reason")
        if (code != 1000) { // 1000 == Normal Closure
            onDisconnect?.invoke()
        }
        scope?.cancel()
        scope = null
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Logger.debug("Socket closed $reason $code")
        scope?.cancel()
        scope = null
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        if (t is IOException) {
            Logger.warn("WebSocket I/O failed: $t")
        } else {
            Logger.error(t, "Service Response: ${response?.message}")
        }
        // Runs for both I/O and other failures.
        onDisconnect?.invoke()
        scope?.cancel()
        scope = null
    }
}
