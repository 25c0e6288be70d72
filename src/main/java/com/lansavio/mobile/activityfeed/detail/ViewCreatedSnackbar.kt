/*
 * Anchors each snackbar it receives to the fragment's bottomTargetId view, so the snackbar sits
 * above that view.
 */
package com.lansavio.mobile.activityfeed.detail

import com.google.android.material.snackbar.Snackbar
import unnamed.FeedDetailFragment

internal class ViewCreatedSnackbar(
    private val fragment: FeedDetailFragment,
) : (Snackbar) -> Unit {
    override fun invoke(snackbar: Snackbar) {
        snackbar.setAnchorView(fragment.bottomTargetId)
    }
}
