/*
 * execute suspends while replies load, always with fromDialog and scrollToReplies set to false.
 */
package com.lansavio.mobile.activityfeed.detail

import unnamed.FeedDetailFragment

internal class LoadRepliesAction(private val fragment: FeedDetailFragment) {
    suspend fun execute() = fragment.viewModel.loadReplies(fromDialog = false, scrollToReplies = false)
}
