package unnamed

import android.content.Context
import android.net.Uri
import androidx.navigation.NavController
import com.lansavio.mobile.infrastructure.links.LinkHandler
import kotlin.coroutines.Continuation

/**
 * The link handler of a web fragment: a web link of the app's own sites is left to the WebView,
 * which loads it in place.
 */
class WebLinkHandler(context: Context, router: NavController) : LinkHandler(context, router) {
    override fun handle(uri: Uri, pendingResult: Continuation<Any?>) {
        pendingResult.resumeWith(kotlin.Result.success(LinkNotHandled))
    }
}
