package com.lansavio.mobile.posts.composer.regular

import com.lansavio.mobile.R
import com.google.android.material.snackbar.Snackbar

/**
 * Anchors a snackbar to the divider view.
 */
internal object SnackbarDividerAction : (Snackbar) -> Unit {

    /**
     * Places the snackbar above the divider view rather than at the bottom of its parent.
     */
    override fun invoke(snackbar: Snackbar) {
        snackbar.setAnchorView(R.id.divider)
    }
}
