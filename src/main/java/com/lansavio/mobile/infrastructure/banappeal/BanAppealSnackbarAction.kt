/*
 * Snackbar callback that sets the given button as the snackbar's anchor, so the snackbar shows
 * above it.
 */
package com.lansavio.mobile.infrastructure.banappeal

import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar

internal class BanAppealSnackbarAction(private val button: MaterialButton)
    : (Snackbar) -> Unit{
    override fun invoke(snackbar: Snackbar) {
        snackbar.anchorView = button
    }
}
