/*
 * Menu action whose execute suspends while the view model runs lessFromThisDestination.
 */
package com.lansavio.mobile.activityfeed.detail

import unnamed.FeedDetailFragment

internal class LessFromDestinationMenuAction(private val fragment: FeedDetailFragment) {
    suspend fun execute() = fragment.viewModel.lessFromThisDestination()
}
