/*
 * Anchors a given snackbar to the view with the divider id, so it shows above it.
 */
package com.lansavio.mobile.posts.composer.prayer

import com.lansavio.mobile.R
import com.google.android.material.snackbar.Snackbar

object SnackbarDividerAction : Function1<Snackbar, Unit> {
    override fun invoke(snackbar: Snackbar) {
        snackbar.setAnchorView(R.id.divider)
    }
}
