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
    get() = host in LinkUtils.allowedHosts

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
