/*
 * execute suspends while the fragment's view model flags the feed item.
 */
package com.lansavio.mobile.activityfeed.detail

import unnamed.FeedDetailFragment

internal class FlagFeedItemMenuAction(private val fragment: FeedDetailFragment) {
    suspend fun execute() = fragment.viewModel.flagFeedItem()
}
