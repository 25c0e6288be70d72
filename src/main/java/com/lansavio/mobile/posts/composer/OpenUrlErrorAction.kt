/*
 * Shows an error snackbar, anchored to the divider, when the preview's link cannot be opened.
 */
package com.lansavio.mobile.posts.composer

import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.view.UrlPreview

import unnamed.makeSnackbar

class OpenUrlErrorAction(val preview: UrlPreview) : () -> Unit {
    override fun invoke() {
        preview.makeSnackbar(R.string.error_opening_external_url).apply {
            setAnchorView(R.id.divider)
        }.show()
    }
}
