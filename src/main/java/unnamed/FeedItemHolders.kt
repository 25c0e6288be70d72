/*
 * Declares the activity feed's view holders, one class per item layout, each built from the same
 * listener, usage reporter, hash tagger, signed-in user and item view. Four of them only pass
 * these on to PostViewHolder or FeedItemViewHolder. Newsletters and bulletins share a base whose
 * bindNewsletterItem fills the cover, title, subtitle and read button. The two concrete subclasses
 * only pick their item's title, subtitle and cover URL and hand them to that binder.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import coil.load
import com.lansavio.mobile.R
import com.lansavio.mobile.activityfeed.FeedItemViewHolder
import com.lansavio.mobile.posts.HashTagger
import com.lansavio.repository.feed.models.Bulletin
import com.lansavio.repository.feed.models.FeedItem
import com.lansavio.repository.feed.models.Newsletter
import com.lansavio.repository.network.authapi.models.AuthenticatedUser

// The feed's holders that add nothing of their own to what FeedItemAdapter.onBindViewHolder does.

/** Regular posts (list_item_regular_post). */
class PostEventAdapter(
    eventListener: FeedEventListener,
    usageReporter: UsageReporter,
    hashTagger: HashTagger,
    authenticatedUser: AuthenticatedUser,
    itemView: View,
) : PostViewHolder(eventListener, usageReporter, hashTagger, authenticatedUser, itemView)

/** Prayer posts (list_item_prayer_post). */
class PrayerViewHolder(
    eventListener: FeedEventListener,
    usageReporter: UsageReporter,
    hashTagger: HashTagger,
    authenticatedUser: AuthenticatedUser,
    itemView: View,
) : PostViewHolder(eventListener, usageReporter, hashTagger, authenticatedUser, itemView)

/** Articles (list_item_article). */
class ArticleViewHolder(
    eventListener: FeedEventListener,
    usageReporter: UsageReporter,
    hashTagger: HashTagger,
    authenticatedUser: AuthenticatedUser,
    itemView: View,
) : FeedItemViewHolder(eventListener, usageReporter, hashTagger, authenticatedUser, itemView)

/** Sermon notes (list_item_note). */
class ActivityFeedItemViewHolder(
    eventListener: FeedEventListener,
    usageReporter: UsageReporter,
    hashTagger: HashTagger,
    authenticatedUser: AuthenticatedUser,
    itemView: View,
) : FeedItemViewHolder(eventListener, usageReporter, hashTagger, authenticatedUser, itemView)

/**
 * Newsletters and bulletins share list_item_newsletter: a cover, a title, a subtitle, and a read
 * button that opens the item's page.
 */
abstract class NewsletterItemViewHolder(
    eventListener: FeedEventListener,
    usageReporter: UsageReporter,
    hashTagger: HashTagger,
    authenticatedUser: AuthenticatedUser,
    itemView: View,
) : FeedItemViewHolder(eventListener, usageReporter, hashTagger, authenticatedUser, itemView) {
    /**
     * The base bind runs first, and then this layout's own views are set. requireViewById throws
     * if the inflated layout lacks one of these ids.
     */
    protected fun bindNewsletterItem(feedItem: FeedItem, title: String, subtitle: String?, coverUrl: String?) {
        bind(feedItem)
        ViewCompat.requireViewById<ImageView>(itemView, R.id.image_cover).apply {
            // Visibility is set on every bind because holders are recycled. A holder that showed a
            // cover must hide it when the next item has none.
            visibility = if (coverUrl == null) View.GONE else View.VISIBLE
            // Coil shows the gray placeholder while the cover loads. With a null URL no load
            // starts, and the view stays gone.
            if (coverUrl != null) load(coverUrl) { placeholder(R.color.gray5) }
        }
        ViewCompat.requireViewById<TextView>(itemView, R.id.label_title).text = title
        ViewCompat.requireViewById<TextView>(itemView, R.id.label_subtitle).apply {
            text = subtitle
            // A null, empty or whitespace-only subtitle hides the row; for example, "  " gives
            // GONE. The text is still assigned first, so no earlier item's subtitle remains.
            visibility = if (subtitle.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        // The listener is replaced on each bind and captures this feedItem, so the button acts on
        // the item most recently bound. The navigation controller is looked up from the item view
        // at click time.
        ViewCompat.requireViewById<TextView>(itemView, R.id.button_read).setOnClickListener {
            navigateToItem(itemView.navController(), feedItem)
        }
    }
}

class NewsletterViewHolder(
    eventListener: FeedEventListener,
    usageReporter: UsageReporter,
    hashTagger: HashTagger,
    authenticatedUser: AuthenticatedUser,
    itemView: View,
) : NewsletterItemViewHolder(eventListener, usageReporter, hashTagger, authenticatedUser, itemView) {
    /**
     * Maps the newsletter's fields onto the shared binder. A null subtitle or cover URL hides that
     * view.
     */
    fun bindNewsletter(newsletter: Newsletter) =
        bindNewsletterItem(newsletter, newsletter.title, newsletter.subtitle, newsletter.coverUrl)
}

class BulletinViewHolder(
    eventListener: FeedEventListener,
    usageReporter: UsageReporter,
    hashTagger: HashTagger,
    authenticatedUser: AuthenticatedUser,
    itemView: View,
) : NewsletterItemViewHolder(eventListener, usageReporter, hashTagger, authenticatedUser, itemView) {
    fun bindBulletin(bulletin: Bulletin) =
        bindNewsletterItem(bulletin, bulletin.title, bulletin.subtitle, bulletin.coverUrl)
}
