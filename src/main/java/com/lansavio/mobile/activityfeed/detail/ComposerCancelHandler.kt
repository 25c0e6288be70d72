package com.lansavio.mobile.activityfeed.detail

import unnamed.FeedDetailFragment

internal class ComposerCancelHandler(
    private val fragment: FeedDetailFragment,
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // Clear first: once the field is nulled, the shown preview can no longer be cleared.
        viewModel.linkPreview?.value = null
        viewModel.linkPreview = null
        viewModel.updatePreviewState()
    }
}
