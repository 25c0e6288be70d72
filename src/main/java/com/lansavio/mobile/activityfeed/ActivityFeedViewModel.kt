/*
 * Holds the activity feed screen's state: paged feed items, featured groups and the error streams
 * the screen observes. Each suspend action calls the feed repository and, on success, changes the
 * passed-in model object in place (reaction counts, sold flag, replies, RSVP) rather than
 * reloading the feed. On failure the action posts a FeedError. The RSVP actions check the
 * respond-by deadline first and skip the repository when it has passed. Error posting goes through
 * LiveData's value setter, which must run on the main thread, so callers should launch these
 * actions there.
 */
package com.lansavio.mobile.activityfeed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.lansavio.mobile.infrastructure.mention.MentionHelpers
import com.lansavio.repository.feed.models.EventItem
import com.lansavio.repository.feed.models.FeedItem
import com.lansavio.repository.feed.models.Post
import com.lansavio.repository.feed.models.Reply
import com.lansavio.repository.feed.models.reaction.ReactionKind
import com.lansavio.repository.models.calendar.EventAttendance
import kotlinx.coroutines.coroutineScope
import unnamed.Repository as AccountsRepository
import unnamed.AppPreferences
import unnamed.Repository as FeaturedGroupRepository
import unnamed.FeedRepository
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.Failure
import unnamed.Success
import unnamed.queryActivityFeed

class ActivityFeedViewModel(
    val feedRepository: FeedRepository,
    val accountsRepository: AccountsRepository,
    featuredGroupRepository: FeaturedGroupRepository,
    userKeyValueStore: AppPreferences
) : ViewModel() {

    var latestFeedId: Long? = null
    /**
     * The sort order is read from preferences once, at construction, so later preference changes
     * do not rebuild this stream; cachedIn keeps loaded pages across observers for the view
     * model's lifetime.
     */
    val feedItems = feedRepository.getActivityFeed(userKeyValueStore.feedSortOrder)
        .asLiveData()
        .cachedIn(this)

    val loadingState = ObservableValue(false)
    /**
     * The flow is collected in the view model's coroutine context, so collection stops when the
     * view model is cleared.
     */
    val featuredGroups = featuredGroupRepository.featuredGroups.asLiveData(viewModelScope.coroutineContext)
    /** Each failed action posts its error here, then resets it to null. */
    val errors = ObservableValue<FeedError?>()
    val reactionErrors = ObservableValue<FeedError?>()
    /** Whether the post compose bar above the feed shows; it hides while the feed is scrolled down. */
    val isComposeBarVisible = ObservableValue(true)

    /** True while the compose bar slides in or out. */
    @JvmField var loadMorePending = false

    /**
     * Names which action failed; RSVP_AFTER_DEADLINE is posted without any repository call.
     */
    enum class FeedError {
        REACTION,
        MARK_AS_SOLD,
        DELETE_REPLY,
        FLAG_REPLY,
        FLAG_FEED_ITEM,
        RSVP,
        RSVP_AFTER_DEADLINE,
        UPDATE_GUESTS
    }

    suspend fun updateFeedItemReaction(feedItem: FeedItem, reactionKind: ReactionKind) {
        // Tapping the kind already chosen removes it, and any other kind replaces it; with
        // myReactionKind LIKE, tapping LIKE deletes the reaction and leaves null, while tapping
        // another kind creates that reaction.
        val deleteReaction = feedItem.myReactionKind == reactionKind
        val result = if (!deleteReaction) feedRepository.createFeedItemReaction(feedItem, reactionKind) else feedRepository.deleteFeedItemReaction(feedItem)
        if (result is Success) {
            // Counts come from the repository result rather than being adjusted locally, so they
            // match what the server returned.
            feedItem.reactionCounts = result.value
            feedItem.myReactionKind = if (deleteReaction) null else reactionKind
        } else if (result is Failure<Map<ReactionKind, Int>>) {
            errors.value = FeedError.REACTION
            errors.value = null
        }
    }

    suspend fun updateReplyReaction(feedItem: FeedItem, replyId: Long, reactionKind: ReactionKind) {
        // An unknown reply id ends the call silently, with no repository call and no error posted.
        val reply = feedItem.replies.firstOrNull { it.replyId == replyId } ?: return
        val deleteReaction = reply.myReactionKind == reactionKind
        val result = if (!deleteReaction) feedRepository.createReplyReaction(feedItem.id, replyId, reactionKind) else feedRepository.deleteReplyReaction(feedItem.id, replyId)
        if (result is Success) {
            reply.reactionCounts = result.value
            reply.myReactionKind = if (deleteReaction) null else reactionKind
        } else if (result is Failure<Map<ReactionKind, Int>>) {
            errors.value = FeedError.REACTION
            errors.value = null
        }
    }

    suspend fun markAsSold(post: Post.ForSale) {

        // A true result marks the post sold locally; this path only ever sets isSold to true.
        val result = queryActivityFeed(feedRepo = feedRepository, itemId = post.id, isSoldChanged = true)
        if (result) {
            post.isSold = true
        } else {
            errors.value = FeedError.MARK_AS_SOLD
            errors.value = null
        }
    }

    suspend fun deleteReply(feedItem: FeedItem, reply: Reply) {

        val result = feedRepository.deleteReply(feedItem.id, reply.replyId)
        if (result) {
            // Drops every loaded reply with this id and decrements the count by one; a count of 5
            // becomes 4 even if the reply was not among the loaded replies.
            feedItem.replies = feedItem.replies.filter { it.replyId != reply.replyId }
            feedItem.replyCount = feedItem.replyCount - 1
        } else {
            errors.value = FeedError.DELETE_REPLY
            errors.value = null
        }
    }

    suspend fun flagReply(feedItem: FeedItem, reply: Reply) {

        val result = feedRepository.flagReply(feedItem.id, reply.replyId)
        if (result) {
            // Only the local count changes; the repository result carries no new count.
            reply.flagCount = reply.flagCount + 1
        } else {
            errors.value = FeedError.FLAG_REPLY
            errors.value = null
        }
    }

    suspend fun updateEventAttendance(eventItem: EventItem, eventAttendance: EventAttendance) {
        val deadline = eventItem.calendarItem.rsvp?.respondByDate
        // A null respond-by date means no deadline, so the request always goes ahead.
        if (deadline != null && MentionHelpers.isInPast(deadline)) {
            errors.value = FeedError.RSVP_AFTER_DEADLINE
            errors.value = null
            return
        }
        val success = feedRepository.rsvpToEvent(
            groupId = eventItem.destination.id,
            calendarItemId = eventItem.calendarItem.id,
            eventAttendance = eventAttendance,
            guestCount = eventItem.calendarItem.rsvp?.guestCount
        )
        if (success) {
            // When the item has no RSVP object, a successful request changes nothing locally.
            eventItem.calendarItem.rsvp?.eventAttendance = eventAttendance
        } else {
            errors.value = FeedError.RSVP
            errors.value = null
        }
    }

    suspend fun updateEventGuestCount(item: EventItem, guestCount: Int) {
        // Wrapped in coroutineScope so the deadline branch can leave early with
        // return@coroutineScope.
        coroutineScope {
            /* Don't allow updating event attendance if the RSVP deadline has passed */
            val deadline = item.calendarItem.rsvp?.respondByDate
            if (deadline != null && MentionHelpers.isInPast(deadline)) {
                errors.value = FeedError.RSVP_AFTER_DEADLINE
                errors.value = null
                return@coroutineScope
            }

            // Without an existing response, setting guests counts as attending
            val eventAttendance = item.calendarItem.rsvp?.eventAttendance ?: EventAttendance.YES

            val success = feedRepository.rsvpToEvent(
                groupId = item.destination.id,
                calendarItemId = item.calendarItem.id,
                eventAttendance = eventAttendance,
                guestCount = guestCount,
            )

            if (success) {
                // As with attendance, a missing RSVP object means the new count is not stored
                // locally.
                item.calendarItem.rsvp?.guestCount = guestCount
            } else {
                errors.value = FeedError.UPDATE_GUESTS
                errors.value = null
            }
        }
    }

    /**
     * Returns true when the accounts repository yields at least one group for the current user.
     */
    suspend fun doesCurrentUserHaveGroups(): Boolean {
        // Fetching a single group is enough to tell whether the user has any
        val groups = accountsRepository.getGroups(
            limit = 1,
            offset = 0,
            sort = null
        )
        return groups.isNotEmpty()
    }
}
