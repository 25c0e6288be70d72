/*
 * Carries the reply editor's two navigation arguments as Parcelables. toBundle writes them and
 * fromBundle reads them back under the same two keys.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.lansavio.repository.feed.models.FeedItem
import com.lansavio.repository.feed.models.Reply

/** The arguments of the reply editor: the feed item replied to (`feed_item`) and the reply (`reply`). */
data class ReplyEditorFragmentArgs(val feedItem: FeedItem, val reply: Reply) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("feed_item", feedItem)
        putParcelable("reply", reply)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReplyEditorFragmentArgs {
            // The class loader is set before reading, so the Parcelables are unmarshalled with
            // this app's classes.
            bundle.classLoader = ReplyEditorFragmentArgs::class.java.classLoader
            // A missing key throws IllegalArgumentException.
            val feedItem = requireNotNull(bundle.getParcelable<FeedItem>("feed_item")) { "Argument \"feed_item\" is missing" }
            val reply = requireNotNull(bundle.getParcelable<Reply>("reply")) { "Argument \"reply\" is missing" }
            return ReplyEditorFragmentArgs(feedItem, reply)
        }
    }
}
