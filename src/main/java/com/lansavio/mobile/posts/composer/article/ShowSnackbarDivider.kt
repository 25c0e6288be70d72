/*
 * Anchors a given snackbar to the divider view, so the snackbar shows above it.
 */
package com.lansavio.mobile.posts.composer.article

import com.lansavio.mobile.R
import com.google.android.material.snackbar.Snackbar

val ShowSnackbarDivider: (Snackbar) -> Unit = { bar: Snackbar -> bar.setAnchorView(R.id.divider) }
