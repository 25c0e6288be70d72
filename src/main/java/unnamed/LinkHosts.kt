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
 * The hosts of the app's own sites: LinkUtils' web hosts and those whose pages the code's web
 * screens open (the community pages, the account and company pages, profiles, app links).
 */
private val ownSiteHosts: Set<String> =
    LinkUtils.webHosts + setOf("community.example", "company.example", "social.example", "profiles.example", "app.example", "webapp.example")

/**
 * The address a web screen loads a page from: for a page of the app's own sites, with the portal
 * setting, the page's path and query under it; any other page (a church's own website), or without
 * the setting, its own address.
 */
val Uri.fromPortalSetting: Uri
    get() {
        val portal = portalSetting ?: return this
        if (host !in ownSiteHosts) return this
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
