/*
 * When invoked, shows the external-URL opening error as a snackbar from the preview, anchored to
 * the divider view.
 */
package com.lansavio.mobile.infrastructure.view

import com.lansavio.mobile.R
import unnamed.makeSnackbar

class UrlPreviewErrorAction(
  private val preview: UrlPreview
) : () -> Unit {
  override fun invoke() {
    preview.makeSnackbar(R.string.error_opening_external_url)
      .apply {
        setAnchorView(R.id.divider)
      }
      .show()
  }
}
