/*
 * Declares the feed's data calls; all are suspend functions except getActivityFeed, which hands
 * back a Flow of paged feed items for one sort order. Lookups, creations and reaction calls report
 * through Outcome, while updates, deletes, flags, the ranking change and the RSVP report a
 * Boolean. Reaction writes give per-kind counts, and reaction reads give per-kind user lists. The
 * top-level queryActivityFeed shows the partial-update style: it names only isSold and leaves
 * every other field at its null default.
 */
package unnamed

import androidx.paging.PagingData
import com.lansavio.repository.feed.models.FeedItem
import com.lansavio.repository.feed.models.FeedSortOrder
import com.lansavio.repository.feed.models.Note
import com.lansavio.repository.feed.models.Post
import com.lansavio.repository.feed.models.reaction.ReactionKind
import com.lansavio.repository.models.accounts.AccountInfo
import com.lansavio.repository.models.accounts.AccountKind
import com.lansavio.repository.models.assets.AmberAsset
import com.lansavio.repository.models.calendar.EventAttendance
import com.lansavio.repository.models.mention.Mention
import com.lansavio.repository.models.post.AccountRankingChange
import com.lansavio.repository.models.post.PostTarget
import com.lansavio.repository.models.post.prayer.Prayer
import kotlinx.coroutines.flow.Flow

/**
 * What the feed and post screens ask of the feed data layer. ActivityFeedRepo implements it; the
 * screens also know it as FeedRepository and FeedRepo.
 */
interface ActivityFeedRepository {
    /**
     * Not suspending: pages load as the returned Flow is collected, and a different sort order
     * needs a separate call.
     */
    fun getActivityFeed(sortOrder: FeedSortOrder): Flow<PagingData<FeedItem>>

    suspend fun getPost(feedItemId: Long): Outcome<Post>
    suspend fun getNote(noteId: Long): Outcome<Note>
    suspend fun deletePost(id: Long): Boolean
    suspend fun deleteNote(id: Long): Boolean
    /**
     * These two take the whole FeedItem, whereas the delete calls above take a bare id.
     */
    suspend fun deleteFeedItem(feedItem: FeedItem): Boolean
    suspend fun flagFeedItem(feedItem: FeedItem): Boolean
    suspend fun updateAccountRankingInFeed(accountId: Long, accountRankingChange: AccountRankingChange): Boolean

    suspend fun createRegularPost(
        accountId: Long,
        target: PostTarget?,
        kind: AccountKind,
        text: String?,
        url: String?,
        mediaIds: List<String>?,
        mentions: List<Mention>?,
    ): Outcome<Long>

    /**
     * Only here is the target non-null, and kind comes before prayer and target. Several String?
     * parameters sit in a row, so a positional swap of text and url still compiles; named
     * arguments avoid that.
     */
    suspend fun createPrayerPost(
        accountId: Long,
        kind: AccountKind,
        prayer: Prayer,
        target: PostTarget,
        text: String?,
        url: String?,
        mediaIds: List<String>?,
        mentions: List<Mention>?
    ): Outcome<Long>

    /**
     * The price arrives twice: priceOrLowerBound as a required Double and price as optional text.
     */
    suspend fun createForSalePost(
        accountId: Long,
        kind: AccountKind,
        priceOrLowerBound: Double,
        isOrBestOffer: Boolean,
        target: PostTarget?,
        text: String?,
        url: String?,
        price: String?,
        mediaIds: List<String>?,
        mentions: List<Mention>?
    ): Outcome<Long>

    /**
     * Dates are passed as strings. endAnnouncingDate is the fifth parameter and
     * startAnnouncingDate the last, after target, so a positional caller must follow this order.
     */
    suspend fun createAnnouncementPost(
        accountId: Long,
        kind: AccountKind,
        title: String?,
        description: String?,
        endAnnouncingDate: String?,
        webAddress: String?,
        target: PostTarget?,
        startAnnouncingDate: String?,
        mentions: List<Mention>?
    ): Outcome<Long>

    /**
     * The hero photo is one media id with a caption, not a list of media ids.
     */
    suspend fun createArticlePost(
        accountId: Long,
        kind: AccountKind,
        htmlText: String?,
        title: String?,
        target: PostTarget?,
        heroPhotoMediaId: String?,
        heroPhotoCaption: String?,
        mentions: List<Mention>?
    ): Outcome<Long>

    /**
     * Every field after id defaults to null, so callers name only the fields they pass, as
     * queryActivityFeed does with isSold.
     */
    suspend fun updateRegularPost(
        id: Long,
        text: String? = null,
        url: String? = null,
        mediaIds: List<String>? = null,
        mentions: List<Mention>? = null,
        target: PostTarget? = null
    ): Boolean

    suspend fun updatePrayerPost(
        id: Long,
        text: String? = null,
        url: String? = null,
        mediaIds: List<String>? = null,
        mentions: List<Mention>? = null,
        target: PostTarget? = null
    ): Boolean

    suspend fun updateForSalePost(
        id: Long,
        text: String? = null,
        url: String? = null,
        mediaIds: List<String>? = null,
        price: String? = null,
        priceOrLowerBound: Double? = null,
        isOrBestOffer: Boolean? = null,
        isSold: Boolean? = null,
        mentions: List<Mention>? = null,
        target: PostTarget? = null
    ): Boolean

    /**
     * Unlike the other updates, the target here is narrowed to PostTarget.Group, and the image
     * comes as an ImageSet rather than as media ids.
     */
    suspend fun updateAnnouncementPost(
        id: Long,
        title: String? = null,
        description: String? = null,
        endAnnouncingDate: String? = null,
        webAddress: String? = null,
        bannerImage: AmberAsset.ImageSet? = null,
        mentions: List<Mention>? = null,
        target: PostTarget.Group? = null
    ): Boolean

    suspend fun updateArticlePost(
        id: Long,
        title: String? = null,
        htmlText: String? = null,
        heroPhotoMediaId: String? = null,
        heroPhotoCaption: String? = null,
        mentions: List<Mention>? = null,
        target: PostTarget? = null
    ): Boolean

    suspend fun createReply(
        feedItem: FeedItem,
        text: String?,
        url: String?,
        mediaIds: List<String>?,
        mentions: List<Mention>?,
        parentReplyId: Long?
    ): Outcome<Long>

    /**
     * Each reply call needs a second id besides the reply's own: parentId for the update, and
     * feedItemId for the flag and the delete.
     */
    suspend fun updateReply(id: Long, parentId: Long, text: String?, mentions: List<Mention>?, url: String?): Boolean
    suspend fun flagReply(id: Long, feedItemId: Long): Boolean
    suspend fun deleteReply(id: Long, feedItemId: Long): Boolean

    /**
     * Create and delete both give a map from reaction kind to count; the delete call takes no
     * kind.
     */
    suspend fun createFeedItemReaction(feedItem: FeedItem, reactionKind: ReactionKind): Outcome<Map<ReactionKind, Int>>
    suspend fun deleteFeedItemReaction(feedItem: FeedItem): Outcome<Map<ReactionKind, Int>>
    suspend fun createReplyReaction(postId: Long, replyId: Long, reactionKind: ReactionKind): Outcome<Map<ReactionKind, Int>>
    suspend fun deleteReplyReaction(postId: Long, replyId: Long): Outcome<Map<ReactionKind, Int>>
    suspend fun getFeedItemReactions(feedItem: FeedItem): Outcome<Map<ReactionKind, List<AccountInfo.User>>>
    /**
     * replyId comes first and msgId second; both are Long, so a swap still compiles.
     */
    suspend fun getReplyReactions(replyId: Long, msgId: Long): Outcome<Map<ReactionKind, List<AccountInfo.User>>>

    /** Answers an event: POST groups/{groupId}/events/{calendarItemId}/rsvp. */
    suspend fun rsvpToEvent(groupId: Long, calendarItemId: String?, eventAttendance: EventAttendance, guestCount: Int?): Boolean

    /**
     * Load may give null, and none of the three draft calls takes an id.
     */
    suspend fun loadDraftPost(): DraftPost?
    suspend fun saveDraftPost(post: DraftPost)
    suspend fun clearDraftPost()
}

/**
 * Both aliases name the same type rather than wrapping it, so any change to the interface applies
 * under all three names.
 */
typealias FeedRepository = ActivityFeedRepository

typealias FeedRepo = ActivityFeedRepository

/** Marks a for-sale post sold (PUT posts/{id}/for_sale with only isSold set). */
suspend fun queryActivityFeed(feedRepo: ActivityFeedRepository, itemId: Long, isSoldChanged: Boolean): Boolean =
    feedRepo.updateForSalePost(itemId, isSold = isSoldChanged)
