package unnamed

import com.lansavio.repository.feed.models.EventItem
import com.lansavio.repository.feed.models.FeedItem
import com.lansavio.repository.feed.models.reaction.ReactionKind

/**
 * What the feed's item holders ask of the screen that shows them (the activity feed): react, set
 * an event's guest count, see who reacted, share.
 */
interface FeedEventListener {
    suspend fun updateEventGuestCount(eventItem: EventItem, guestCount: Int)

    suspend fun updateFeedItemReaction(feedItem: FeedItem, reactionKind: ReactionKind)

    fun showReactions(feedItem: FeedItem)

    fun share(feedItem: FeedItem)
}

/** The holders' name for [FeedEventListener]. */
typealias FeedItemActionHandler = FeedEventListener
