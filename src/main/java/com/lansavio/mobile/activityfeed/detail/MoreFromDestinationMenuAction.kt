/*
 * Menu action whose execute suspends while the view model runs moreFromThisDestination.
 */
package com.lansavio.mobile.activityfeed.detail

import unnamed.FeedDetailFragment

internal class MoreFromDestinationMenuAction(private val fragment: FeedDetailFragment) {
    suspend fun execute() = fragment.viewModel.moreFromThisDestination()
}
