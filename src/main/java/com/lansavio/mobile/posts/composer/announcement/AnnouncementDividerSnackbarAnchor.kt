/*
 * Anchors a Snackbar above the view with id divider, so it shows over that view.
 */
package com.lansavio.mobile.posts.composer.announcement

import com.lansavio.mobile.R
import com.google.android.material.snackbar.Snackbar

object AnnouncementDividerSnackbarAnchor : (Snackbar) -> Unit {
    override fun invoke(snackbar: Snackbar) {
        snackbar.setAnchorView(R.id.divider)
    }
}
