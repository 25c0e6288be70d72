package com.lansavio.mobile.activityfeed.detail

import unnamed.FeedDetailFragment

internal class ComposerCancelHandler(
    private val fragment: FeedDetailFragment,
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // Cancel first: once the field is nulled, the pending job can no longer be cancelled.
        viewModel.linkPreview?.cancel(null)
        viewModel.linkPreview = null
        viewModel.updatePreviewState()
    }
}
