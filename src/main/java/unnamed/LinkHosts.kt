@file:JvmName("LinkHosts")

package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** True for the app's own web hosts, whose pages know the app's paths (messages, posts, ...). */
val Uri.isInternalHost: Boolean
    get() = LinkUtils.isWebHost(this)

/** True for every host the app signs in to, so requests there may carry the user's credentials. */
val Uri.isFirstPartyHost: Boolean
    get() = host in LinkUtils.allowedHosts || (host != null && host == portalSetting?.let { Uri.parse(it).host })

/** The lansavio.portalUrl setting: where the app's web pages and their cookie come from, when set. */
private val portalSetting: String? get() = System.getProperty("lansavio.portalUrl")

/**
 * The address a web screen loads a page of the app's sites from: with the portal setting, the
 * page's path and query under it; without it, the page's own address.
 */
val Uri.fromPortalSetting: Uri
    get() {
        val portal = portalSetting ?: return this
        return Uri.parse(portal.trimEnd('/') + (encodedPath ?: "") + (encodedQuery?.let { "?$it" } ?: ""))
    }

/**
 * Starts [intent]; then [onDone] runs, whether an activity was found or not (a missing one is
 * logged).
 */
fun startIntent(intent: Intent, context: Context, onDone: () -> Unit) {
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Logger.error(e)
    }
    onDone()
}
