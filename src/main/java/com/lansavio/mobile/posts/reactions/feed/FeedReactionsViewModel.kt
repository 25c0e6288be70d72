/*
 * Loads the reactions for one feed item. Construction launches the inherited fetchReactions in
 * viewModelScope, and the loadReactions override asks the repository for this item's reactions.
 */
package com.lansavio.mobile.posts.reactions.feed

import androidx.lifecycle.viewModelScope
import com.lansavio.mobile.posts.reactions.ReactionsViewModel
import com.lansavio.repository.feed.ActivityFeedRepo
import com.lansavio.repository.feed.models.FeedItem
import kotlinx.coroutines.launch
import unnamed.FeedRepository

/** View model for feed item reaction data. */
internal class FeedReactionsViewModel(
    private val feedRepository: FeedRepository,
    private val feedItem: FeedItem,
) : ReactionsViewModel() {

    init {
        viewModelScope.launch {
            fetchReactions()
        }
    }

    /**
     * The cast throws ClassCastException if the FeedRepository passed in is not an
     * ActivityFeedRepo.
     */
    override suspend fun loadReactions() =
        (feedRepository as ActivityFeedRepo).getFeedItemReactions(feedItem)
}
