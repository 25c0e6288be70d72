package unnamed

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject

/**
 * The app's end of a web page's JavaScript bridge. The page script (raw/bridge_commander) posts each
 * command as JSON `{id, command, args}` to [send]; the handler registered under the command's name
 * runs on the bridge thread, and [respond] hands a result back to the page under the command's id.
 */
@SuppressLint("JavascriptInterface")
class BridgeCommander(private val webView: WebView) {
    val handlers: MutableMap<String, (BridgeCommand) -> Unit> = mutableMapOf()

    init {
        webView.addJavascriptInterface(this, INTERFACE_NAME)
    }

    fun register(command: String, handler: (BridgeCommand) -> Unit) {
        handlers[command] = handler
    }

    /** Called by the page script; a command without a handler is ignored. */
    @JavascriptInterface
    fun send(json: String) {
        val message = JSONObject(json).run {
            BridgeMessage(getString("id"), getString("command"), if (isNull("args")) null else getString("args"))
        }
        handlers[message.command]?.invoke(BridgeCommand(message))
    }

    /** Passes [response], a JSON value, to the page callback waiting under [callbackId]. */
    fun respond(response: String, callbackId: String?) {
        webView.evaluateJavascript(
            "window.bridgeCommander && window.bridgeCommander.respond(${JSONObject.quote(callbackId)}, $response);",
            null
        )
    }

    companion object {
        const val INTERFACE_NAME = "BridgeCommanderAndroid"
    }
}

/** One command from the page: its argument as [data] and, read for a reply, as [payload]. */
class BridgeCommand(@JvmField val message: BridgeMessage) {
    @JvmField val data = BridgeData(message.args)
    val payload: BridgePayload get() = BridgePayload(message.args, message.id)
}

/** The command's argument text, JSON for the commands that carry an object. */
class BridgeData(@JvmField val json: String?)

/** The command's argument ([url]: a path, a text or JSON, by command) and the id to answer under. */
class BridgePayload(val url: String?, val callbackId: String?)
