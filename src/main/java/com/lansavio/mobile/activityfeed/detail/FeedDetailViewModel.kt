/*
 * Abstract view model for a feed item detail screen. It holds the item, its reaction summary and a
 * paged list of replies, and exposes each piece of state as LiveData for the screen to observe.
 * Construction binds any item passed in and shows its first three replies. It then launches a
 * coroutine that reloads the item through the subclass's loadFeedItem, fetches the current user
 * alongside, and reloads replies from the start. Subclasses supply item loading, removal, reply
 * paging and updateActions. One-shot events are signalled by setting a LiveData to Unit or a
 * result and straight back to null.
 */
package com.lansavio.mobile.activityfeed.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lansavio.mobile.infrastructure.media.staging.StagedAssetUploader
import com.lansavio.mobile.infrastructure.mention.MentionHelpers
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.repository.Repo
import com.lansavio.repository.feed.ActivityFeedRepo
import com.lansavio.repository.feed.models.FeedItem
import com.lansavio.repository.feed.models.Post
import com.lansavio.repository.feed.models.Reply
import com.lansavio.repository.feed.models.reaction.ReactionKind
import com.lansavio.repository.models.accounts.AccountInfo
import com.lansavio.repository.models.accounts.AccountKind
import com.lansavio.repository.models.assets.AmberAsset
import com.lansavio.repository.models.assets.preview.Preview
import com.lansavio.repository.models.mention.Mention
import com.lansavio.repository.models.post.AccountRankingChange
import com.lansavio.repository.models.post.PostAction
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import com.lansavio.repository.models.accounts.AccountInfo.Group
import com.lansavio.repository.models.accounts.AccountInfo.User
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.time.ZonedDateTime
import java.util.EnumSet
import com.lansavio.mobile.infrastructure.mention.MentionViewModel
import unnamed.AnalyticsTracker
import unnamed.Failure
import unnamed.Outcome
import unnamed.StagedAssetUploaderFactory
import unnamed.StagedAssetState
import unnamed.StagedMedia
import unnamed.MediaResult
import unnamed.LocalImage
import unnamed.getAmberAsset
import unnamed.Success

/**
 * MentionViewModel calls are delegated to feedDelegate, the same object updateAccountOptions fills
 * with preloaded accounts. shouldScrollOnLoad, item and uploaderFactory are only used during
 * construction or by the lazy uploader.
 */
abstract class FeedDetailViewModel(
    uploaderFactory: StagedAssetUploaderFactory,
    shouldScrollOnLoad: Boolean,
    private val scrollToRepliesOnLoad: Boolean,
    protected val feedRepo: ActivityFeedRepo,
    protected val accountRepo: Repo,
    protected val linkPreviewRepo: Repo,
    protected val authenticatedUser: AuthenticatedUser,
    private val feedDelegate: MentionViewModel,
    val usageTracker: AnalyticsTracker,
    val webUrl: String,
    val fallbackAccountId: Long,
    item: FeedItem?
) : ViewModel(), MentionViewModel by (feedDelegate) {
    /**
     * Filled once by fetchFeedItem from the current user and reused afterwards. It is the reply
     * author unless replying as a group, and its alias goes into ReplyAsGroup.
     */
    private var sourceUser: User? = null
    /**
     * The bound item's destination, set in bindFeedItem. The ranking and mute calls act on it, and
     * it is the posting account for group media uploads.
     */
    private var sourceAccount: AccountInfo? = null

    /**
     * Set when a reload fails while an item is already bound, so the screen keeps the old item and
     * reports the error.
     */
    val errorEvent = MutableLiveData<Unit?>(null)
    val feedItem = MutableLiveData<FeedItem?>()
    /**
     * Set to webUrl when the item can't be shown here: an event announcement, or a failed load
     * with nothing bound yet.
     */
    val fallbackUrl = MutableLiveData<String?>()
    val isEmptyState = MutableLiveData(true)

    val reactionSummary = MutableLiveData<ReactionSummary?>()
    val reactionError = MutableLiveData<Unit?>()

    val replyCount = MutableLiveData<Int?>()
    val hasReactions = MutableLiveData<Boolean?>()
    /**
     * Read to decide whether replies gain the REACT action and whether reactions count toward
     * hasReactions.
     */
    val isReacting = MutableLiveData<Boolean?>()
    val isLoading = MutableLiveData<Boolean?>()

    /**
     * Always a prefix of replies, the full locally loaded list, newest first after createReply
     * inserts at index 0.
     */
    val visibleReplies = MutableLiveData<List<Reply>?>()
    var replies = mutableListOf<Reply>()
    /**
     * Becomes false once a page returns fewer than 25 replies; loadReplies then stops fetching
     * until a reset.
     */
    private var hasMoreReplies = true
    /**
     * How many more replies the next "show more" step would reveal, capped at 10.
     */
    val remainingReplies = MutableLiveData(0)

    val deleteSuccess = MutableLiveData<Unit?>()
    val deleteFailed = MutableLiveData<Unit?>()
    val flaggedEmailSent = MutableLiveData<Unit?>()
    val flaggedEmailFailed = MutableLiveData<Unit?>()
    val replyCreated = MutableLiveData<Boolean?>()
    val replyAsGroup = MutableLiveData<ReplyAsGroup?>()
    val deleteReplyError = MutableLiveData<Unit?>()
    /**
     * Nullable itself; getLinkPreview returns at once when it is null, and the other uses go
     * through safe calls.
     */
    @JvmField internal var linkPreview: MutableLiveData<Preview?>? = MutableLiveData()
    val hasLinkPreview = MutableLiveData<Boolean?>()
    val hasNoMedia = MutableLiveData<Boolean?>()
    val pendingAction = MutableLiveData<Unit?>()
    val isOwnPost = MutableLiveData<Boolean?>()
    /** Whether the post may be edited, and whether its actions have been read (PostDetailViewModel.updateActions). */
    val canEdit = MutableLiveData<Boolean?>()
    val actionsKnown = MutableLiveData<Boolean?>()
    val flagItemStatus = MutableLiveData<Boolean?>()
    val muteStatus = MutableLiveData<Boolean?>()
    val moreFromDestinationStatus = MutableLiveData<Boolean?>()
    val lessFromDestinationStatus = MutableLiveData<Boolean?>()
    val flagReplyStatus = MutableLiveData<Boolean?>()
    val flagReplyError = MutableLiveData<Unit?>()
    val flagReplyErrorEmail = MutableLiveData<Unit?>()
    val scrollEvent = MutableLiveData<Unit?>()
    val scrollToRepliesEvent = MutableLiveData<Unit?>()

    /** The header's opacity while the app bar collapses: 1 expanded, 0 once half the header image is scrolled away. */
    @JvmField val headerAlpha = MutableLiveData(1f)
    /** How far the collapsed header has moved, from 0 up to [maxCollapseOffset] pixels. */
    @JvmField val collapseOffset = MutableLiveData(0f)
    /** The largest collapse offset, in pixels. */
    @JvmField var maxCollapseOffset = 0

    /**
     * Created on first access with viewModelScope, so upload work is tied to this view model's
     * lifetime.
     */
    internal val replyAssetUploader: StagedAssetUploader by lazy {
        uploaderFactory.create(viewModelScope)
    }

    init {
        isEmptyState.value = item == null
        if (item != null) {
            bindFeedItem(item)
            // Requested straight away for a passed-in item; the launched coroutine below fires it
            // for the no-item case.
            if (scrollToRepliesOnLoad) {
                scrollToRepliesEvent.value = Unit
            }
        }

        if (item?.replies != null) {
            if (shouldScrollOnLoad) {
                scrollEvent.value = Unit
            }
            // The non-null assertion is needed because replies is a mutable property of another
            // class, so the null check above can't smart-cast it.
            replies.addAll(item.replies!!)
            visibleReplies.value = replies.take(3)
            val allItems = item.replyCount
            val remainder = allItems - getVisibleReplyCount()
            // Example: replyCount 25 with three replies visible gives a remainder of 22, shown as
            // 10; with 8 replies the remainder is 5.
            remainingReplies.value = if (remainder > 10) {
                10
            } else {
                remainder
            }
            updateAccountOptions()
            if (isReacting.value == true) {
                addActionsToReplies(EnumSet.of(PostAction.REACT))
            }
        }

        // The order matters: loadReplies returns at once unless fetchFeedItem has bound an item.
        // Both scroll events are cleared at the end so a re-observing screen doesn't scroll again.
        viewModelScope.launch {
            fetchFeedItem()
            loadReplies(true, shouldScrollOnLoad)
            // Stays empty only when the screen fell back to the web URL.
            isEmptyState.value = fallbackUrl.value != null
            scrollEvent.value = null
            if (scrollToRepliesOnLoad && scrollToRepliesEvent.value == null) {
                scrollToRepliesEvent.value = Unit
            }
            scrollToRepliesEvent.value = null
        }
    }

    protected abstract fun updateActions(actions: EnumSet<PostAction>)

    /**
     * Mutates each reply's own action set in place, so every list holding the same Reply object
     * sees the change.
     */
    private fun addActionsToReplies(actions: EnumSet<PostAction>) {
        for (reply in replies) {
            (reply.actions as EnumSet<PostAction>).addAll(actions)
        }
    }

    /**
     * hasNoMedia is true when there is a link, a current upload or any staged upload.
     * hasLinkPreview needs a link and no current upload, so an upload in progress hides the link
     * preview.
     */
    internal fun updatePreviewState() {
        val hasURL = linkPreview?.value?.link != null
        val hasNoPreview = hasURL ||
            replyAssetUploader.currentUpload.value != null ||
            !getUploadState().value.isNullOrEmpty()
        hasNoMedia.value = hasNoPreview
        hasLinkPreview.value = hasURL && replyAssetUploader.currentUpload.value == null
    }

    /**
     * Loads the item and the current user concurrently. On success it waits for the user before
     * binding, because bindFeedItem reads sourceUser's alias for ReplyAsGroup.
     */
    private suspend fun fetchFeedItem() {
        coroutineScope {
            val deferredFeedItem = async {
                loadFeedItem()
            }

            val sourceJob = launch {
                // Skips the account call on later fetches once the user is known.
                if (sourceUser != null) return@launch
                val user = accountRepo.getCurrentUser()
                sourceUser = User(
                    authenticatedUser.userId,
                    user.alias,
                    user.avatarUrl, null
                )
            }

            when (val result = deferredFeedItem.await()) {
                is Success -> {
                    sourceJob.join()
                    bindFeedItem(result.value)
                }
                is Failure -> {
                    if (feedItem.value != null) {
                        errorEvent.value = Unit
                    } else {
                        fallbackUrl.value = webUrl
                    }
                }
            }
        }
    }

    /**
     * Event announcements are sent to the web fallback and nothing else from them is bound.
     */
    fun bindFeedItem(feedItem: FeedItem) {
        if (feedItem is Post.EventAnnouncement) {
            fallbackUrl.value = webUrl
            return
        }
        sourceAccount = feedItem.destination
        this.feedItem.value = feedItem
        replyCount.value = feedItem.replyCount

        // The summary keeps the count values and their sum; for two reaction kinds with counts 3
        // and 1 the list is [3, 1] and the total is 4.
        if (feedItem.actions.contains(PostAction.REACT)) {
            reactionSummary.value = ReactionSummary(
                feedItem.myReactionKind,
                feedItem.reactionCounts.values.toList(),
                feedItem.reactionCounts.values.sum()
            )
            // A freshly fetched item would otherwise replace the replies already loaded here, so
            // the local list is put back on it and re-flagged as reactable.
            if (replies.isNotEmpty()) {
                feedItem.replies = replies.toList()
                addActionsToReplies(EnumSet.of(PostAction.REACT))
                visibleReplies.value = replies.take(getVisibleReplyCount())
            }
        }

        updateActions(feedItem.actions as EnumSet<PostAction>)

        isOwnPost.value = feedItem.source.id == authenticatedUser.userId

        // Runs after replyCount and reactionSummary are set, since it reads both.
        updateReplyState()

        val destination = feedItem.destination
        // Built only the first time, defaulting to replying as the user (AccountKind.USER) with
        // the group's alias and avatar as the alternative.
        if (feedItem.actions.contains(PostAction.REPLY_AS_GROUP) && destination is Group && replyAsGroup.value == null) {
            replyAsGroup.value = ReplyAsGroup(
                true,
                AccountKind.USER,
                sourceUser?.alias,
                destination.alias,
                destination.avatarUrl
            )
        }

        updateAccountOptions()
    }

    /**
     * Zero before any replies are shown, which loadReplies uses to decide whether to show the
     * first three.
     */
    fun getVisibleReplyCount() = visibleReplies.value?.size ?: 0

    /**
     * Supplies the posterKind analytics property; an empty string when no item is bound or the
     * destination is another account type.
     */
    fun getPosterKind(): String {
        return when (feedItem.value?.destination) {
            is Group -> "group"
            is User -> "user"
            null -> ""
            else -> ""
        }
    }

    /**
     * Media goes to the group's account only when the item allows UPLOAD_MEDIA_TO_GROUP; otherwise
     * it is owned by the signed-in user.
     */
    fun getPostingAccountId(): Long {
        val account = sourceAccount
        return if (account?.id != null && feedItem.value?.actions?.contains(PostAction.UPLOAD_MEDIA_TO_GROUP) == true) {
            account.id
        } else {
            authenticatedUser.userId
        }
    }

    fun getUploadState(): LiveData<List<StagedAssetState>> = replyAssetUploader.stagedUploadsState

    fun getUploadErrors(): LiveData<StagedAssetState?> = replyAssetUploader.currentUpload

    private var replyPage = 0

    abstract suspend fun loadFeedItem(): Outcome<FeedItem>

    abstract suspend fun removeFeedItem(): Boolean

    /**
     * loadReplies passes the number of replies already held as skip and 25 as take.
     */
    abstract suspend fun loadReplyPage(
        skip: Int,
        take: Int
    ): Outcome<List<Reply>>

    /**
     * Example: while reacting, 0 replies and 2 reactions gives true; when not reacting the same
     * numbers give false.
     */
    fun updateReplyState() {
        val reactionCount = reactionSummary.value?.totalCount ?: 0
        val replyTotal = replyCount.value ?: 0

        if (isReacting.value == true) {
            hasReactions.value = reactionCount > 0 || replyTotal > 0
        } else {
            hasReactions.value = replyTotal > 0
        }
    }

    /**
     * Builds mention suggestions from reply authors other than the signed-in user, with the item's
     * author first unless that is the user. distinctBy keeps the first occurrence: authors 7, 9, 7
     * with item author 5 and user 9 give [5, 7].
     */
    fun updateAccountOptions() {
        val flattened = replies.filter { reply ->
            reply.source?.id != null && reply.source?.id != authenticatedUser.userId
        }.mapNotNull {
            val account = it.source ?: return@mapNotNull null
            MentionHelpers.toAccount(account)
        }
        val selfAccount = feedItem.value?.source?.let { MentionHelpers.toAccount(it) }
        val allSuggestions = if (selfAccount != null && selfAccount.id != authenticatedUser.userId) {
            listOf(selfAccount) + flattened
        } else {
            flattened
        }
        val distinctAccounts = allSuggestions.distinctBy { it.id }
        feedDelegate.setPreloadedAccounts(distinctAccounts)
    }

    /**
     * Choosing the reaction already set removes it. The repo returns the new count map, which
     * rebuilds the summary and is written onto the item so both stay in step.
     */
    suspend fun updateReaction(newReaction: ReactionKind) {
        val item = feedItem.value ?: return
        val existingReaction = reactionSummary.value?.myReaction
        val isRemoval = existingReaction == newReaction

        val result = if (isRemoval) {
            feedRepo.deleteFeedItemReaction(item)
        } else {
            feedRepo.createFeedItemReaction(item, newReaction)
        }
        when (result) {
            is Success -> {
                val kind = if (isRemoval) null else newReaction
                val summary = ReactionSummary(kind, result.value.values.toList(), result.value.values.sum())
                item.myReactionKind = kind
                item.reactionCounts = result.value
                reactionSummary.value = summary
                updateReplyState()
            }
            is Failure -> {
                // Pulsed: set then reset so observers see a single error event.
                reactionError.value = Unit
                reactionError.value = null
            }
        }
    }

    /**
     * The reply is rebuilt with every field copied except its own reaction and counts. The index
     * is looked up again after the suspending call, since replies may have changed meanwhile.
     */
    suspend fun updateReplyReaction(
        replyId: Long,
        newReaction: ReactionKind
    ) {
        val item = feedItem.value ?: return
        val reply = replies.firstOrNull { it.replyId == replyId } ?: return
        val isRemoval = reply.myReactionKind == newReaction

        val result = if (isRemoval) {
            feedRepo.deleteReplyReaction(item.id, replyId)
        } else {
            feedRepo.createReplyReaction(item.id, replyId, newReaction)
        }
        when (result) {
            is Success -> {
                val updatedReply = Reply(reply.replyId, reply.source, reply.text, reply.mentions, reply.preview, reply.assets, reply.edited, reply.createdDate, reply.actions,
                    if (isRemoval) null else newReaction,
                    result.value, reply.flagCount
                )
                val index = replies.indexOfFirst { it.replyId == replyId }
                if (index != -1) {
                    replies[index] = updatedReply
                    visibleReplies.value = replies.take(getVisibleReplyCount())
                    item.replies = replies.toList()
                }
            }
            is Failure -> {
                reactionError.value = Unit
                reactionError.value = null
            }
        }
    }

    /**
     * Sends the staged asset ids, the chosen author and a preview URL, where an uploaded video's
     * URI wins over a link preview. On success it builds a local Reply from the returned id so the
     * new reply appears without a reload.
     */
    suspend fun createReply(
        text: String,
        mentions: List<Mention>?
    ) {
        val item = feedItem.value ?: return

        val assets = replyAssetUploader.stagedUploadsState.value?.mapNotNull { it.media.getAmberAsset() }
        val assetIds = assets?.map { it.id }
        // Replies come from the group only after the user switched ReplyAsGroup to GROUP;
        // otherwise the signed-in user is the author.
        val replyAs = if (replyAsGroup.value?.replyAsKind == AccountKind.GROUP) sourceAccount else sourceUser
        val uploadSource = replyAssetUploader.currentUpload.value?.media as StagedMedia?
        val uploadedVideo = (uploadSource?.result as? MediaResult)?.value as AmberAsset.Video?
        val videoUrl = uploadedVideo?.uri
        val previewUrl = videoUrl ?: linkPreview?.value?.url
        val newReply = feedRepo.createReply(item, text, previewUrl, assetIds, mentions, replyAs?.id)
        val isSuccess = newReply is Success
        if (newReply is Success) {
            // For the local copy a link preview with a URL is used first, then a preview built
            // from the video URI.
            val preview = if (linkPreview?.value?.url != null) {
                linkPreview?.value
            } else if (videoUrl != null) {
                Preview(videoUrl, null, null, videoUrl)
            } else {
                null
            }
            val accountMentions = mentions?.filterIsInstance<Mention.Account>()
            val reply = Reply(
                newReply.value,
                replyAs,
                text,
                accountMentions ?: emptyList<Mention.Account>(),
                preview,
                assets ?: emptyList<AmberAsset>(),
                false,
                ZonedDateTime.now().toString(),
                EnumSet.of(PostAction.EDIT, PostAction.DELETE, PostAction.REACT),
                null,
                emptyMap<ReactionKind, Int>(),
                0
            )
            replies.add(0, reply)
            item.replyCount = item.replyCount + 1
            item.replies = replies.toList()
            // Grows the visible prefix by one so the new first reply doesn't push a shown reply
            // out: 3 visible becomes 4.
            visibleReplies.value = replies.take(getVisibleReplyCount() + 1)
            replyCount.value = item.replyCount
            updateReplyState()
            // Drop the staged uploads now that they belong to the posted reply
            replyAssetUploader.stagedUploads.clear()
            replyAssetUploader.stagedUploadsState.value = replyAssetUploader.stagedUploads.toList()
            replyAssetUploader.currentUpload.value?.let { replyAssetUploader.remove(it.media.key) }
            replyAssetUploader.currentUpload.value = null
            linkPreview?.value = null
        }
        // replyCreated is pulsed with the outcome in both cases, so the screen can react to
        // success or failure.
        replyCreated.value = isSuccess
        replyCreated.value = null
    }

    suspend fun deleteFeedItem() {
        if (removeFeedItem()) {
            deleteSuccess.value = Unit
            deleteSuccess.value = null
        } else {
            deleteFailed.value = Unit
            deleteFailed.value = null
        }
    }

    suspend fun deleteReply(replyId: Long) {
        val item = feedItem.value ?: return
        val removeSuccess = feedRepo.deleteReply(replyId, item.id)
        if (removeSuccess) {
            // If no local reply has that id, nothing else is updated even though the server call
            // succeeded.
            val remove = replies.removeAll { it.replyId == replyId }
            if (remove) {
                // Updating the value to the new list of replies (without the deleted post)
                visibleReplies.value = replies.take(getVisibleReplyCount() - 1)
                // Updating the replyCount count of the feed item
                replyCount.value = (replyCount.value ?: 0) - 1
                item.replies = replies.toList()
                item.replyCount = item.replyCount - 1
            }
        } else {
            deleteReplyError.value = Unit
            deleteReplyError.value = null
        }
    }

    suspend fun flagFeedItem() {
        val item = feedItem.value ?: return
        // The repo's boolean result is pulsed, then the flag is tracked whatever the outcome.
        flagItemStatus.value = feedRepo.flagFeedItem(item)
        flagItemStatus.value = null
        usageTracker.track(UsageEvent.ACTIVITY_FEED_FLAG_FEED_ITEM)
    }

    suspend fun flagReply(replyId: Long) {
        val item = feedItem.value ?: return
        flagReplyStatus.value = feedRepo.flagReply(replyId, item.id)
        flagReplyStatus.value = null
        usageTracker.track(UsageEvent.ACTIVITY_FEED_FLAG_REPLY)
    }

    /**
     * A repeat of the current preview URL is ignored, null clears the preview, and a failed lookup
     * also clears it. Each change refreshes the preview flags.
     */
    suspend fun getLinkPreview(link: String?) {
        val current_link = linkPreview ?: return
        // Check if the preview link has not been used earlier, to avoid repetitive call for the same url.
        if (link != null && current_link.value?.url == link) return
        if (link == null) {
            linkPreview?.value = null
            updatePreviewState()
            return
        }
        when (val result = linkPreviewRepo.getUrlPreview(link)) {
            is Success -> linkPreview?.value = result.value
            is Failure -> linkPreview?.value = null
        }
        updatePreviewState()
    }

    /**
     * With fromDialog it clears the list and pages from the start. Otherwise it first reveals up
     * to 10 already-loaded replies, then fetches another page of 25 only when fewer than 20 loaded
     * replies remain hidden. Example: 30 loaded and 3 visible gives 13 visible and 17 hidden, so a
     * page is fetched at skip 30.
     */
    suspend fun loadReplies(
        fromDialog: Boolean,
        scrollToReplies: Boolean
    ) {
        val item = feedItem.value ?: return
        if (fromDialog) {
            replies.clear()
            hasMoreReplies = true
        } else {
            if (replies.size > getVisibleReplyCount()) {
                val newVisibleReplies = replies.take(getVisibleReplyCount() + 10)
                visibleReplies.value = newVisibleReplies
                val remainingCount = replies.size - getVisibleReplyCount()
                remainingReplies.value = remainingCount.coerceAtMost(10)
            }
        }
        val totalOfUnshownReplies = replies.size - getVisibleReplyCount()
        if (totalOfUnshownReplies >= 20) return
        if (!hasMoreReplies) return
        val lastIndex = replies.size
        val newBatch = loadReplyPage(lastIndex, 25)

        if (newBatch is Success) {
            replies.addAll(newBatch.value)
            updateAccountOptions()
            if (isReacting.value == true) {
                addActionsToReplies(EnumSet.of(PostAction.REACT))
            }
            // A full page means the server may hold more; a short one ends paging.
            hasMoreReplies = newBatch.value.size == 25
            // The first three are shown only on a reset or when nothing is visible yet, so
            // appending a page doesn't change what is displayed.
            if (fromDialog || getVisibleReplyCount() == 0) {
                // Only scroll if we actually show new replies over what we have
                val newVisibleReplies = replies.take(3)
                if (scrollToReplies && newVisibleReplies != visibleReplies.value) {
                    scrollEvent.value = Unit
                }
                visibleReplies.value = replies.take(3)
                remainingReplies.value = (replies.size - getVisibleReplyCount()).coerceAtMost(10)
                item.replies = replies.toList()
            }
        }
    }

    /**
     * Raises the destination account's ranking in the feed, pulses the result and tracks it with
     * the poster kind.
     */
    suspend fun moreFromThisDestination() {
        val source = sourceAccount ?: return
        val isSuccessful = feedRepo.updateAccountRankingInFeed(source.id, AccountRankingChange.MORE)
        moreFromDestinationStatus.value = isSuccessful
        moreFromDestinationStatus.value = null
        usageTracker.trackWithProperties(
            UsageEvent.ACTIVITY_FEED_MORE_FROM_DESTINATION,
            mapOf("posterKind" to getPosterKind())
        )
    }

    suspend fun lessFromThisDestination() {
        val source = sourceAccount ?: return
        val isSuccessful = feedRepo.updateAccountRankingInFeed(source.id, AccountRankingChange.LESS)
        lessFromDestinationStatus.value = isSuccessful
        lessFromDestinationStatus.value = null
        usageTracker.trackWithProperties(
            UsageEvent.ACTIVITY_FEED_LESS_FROM_DESTINATION,
            mapOf("posterKind" to getPosterKind())
        )
    }

    /**
     * Mutes the destination account through the same ranking call, with the MUTE change.
     */
    suspend fun muteDestinationAccount() {
        val source = sourceAccount ?: return
        val data = feedRepo.updateAccountRankingInFeed(source.id, AccountRankingChange.MUTE)
        muteStatus.value = data
        muteStatus.value = null
        usageTracker.trackWithProperties(
            UsageEvent.ACTIVITY_FEED_MUTE_DESTINATION,
            mapOf("kind" to getPosterKind())
        )
    }

    /**
     * Sets the preview flags straight away rather than through updatePreviewState, hiding any link
     * preview while the video uploads.
     */
    fun uploadVideo(localUri: String, uploadState: MediaResult? = null) {
        replyAssetUploader.uploadVideo(localUri, getPostingAccountId(), uploadState)
        hasLinkPreview.value = false
        hasNoMedia.value = true
    }

    /**
     * The image is staged with the posting account as owner, so group uploads belong to the group
     * when allowed.
     */
    suspend fun uploadAsset(localUri: String) {
        replyAssetUploader.openAndUploadImage(StagedAssetState(LocalImage(localUri, null), ownerId = getPostingAccountId()))
    }
}
