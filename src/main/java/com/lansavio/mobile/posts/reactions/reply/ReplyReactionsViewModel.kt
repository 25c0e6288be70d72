/*
 * Loads the reactions for one reply. Construction launches the inherited fetchReactions in
 * viewModelScope, and the loadReactions override asks the repository for the reactions of this
 * reply.
 */
package com.lansavio.mobile.posts.reactions.reply

import androidx.lifecycle.viewModelScope
import com.lansavio.mobile.posts.reactions.ReactionsViewModel
import com.lansavio.repository.feed.ActivityFeedRepo
import kotlinx.coroutines.launch
import unnamed.FeedRepository
import unnamed.ReplyItemKey

/** View model for reply reaction data. */
internal class ReplyReactionsViewModel(
    private val feedRepository: FeedRepository,
    private val replyItem: ReplyItemKey,
) : ReactionsViewModel() {

    init {
        viewModelScope.launch {
            fetchReactions()
        }
    }

    /**
     * The reply key is split into its feed item id and reply id. The cast throws if the repository
     * is not an ActivityFeedRepo.
     */
    override suspend fun loadReactions() =
        (feedRepository as ActivityFeedRepo).getReplyReactions(replyItem.feedItemId, replyItem.replyId)
}
