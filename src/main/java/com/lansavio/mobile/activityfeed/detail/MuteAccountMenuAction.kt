/*
 * Menu action whose execute suspends until the view model mutes the destination account.
 */
package com.lansavio.mobile.activityfeed.detail

import unnamed.FeedDetailFragment

internal class MuteAccountMenuAction(private val fragment: FeedDetailFragment) {
    suspend fun execute() = fragment.viewModel.muteDestinationAccount()
}
