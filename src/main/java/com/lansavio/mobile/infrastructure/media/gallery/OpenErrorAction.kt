/*
 * Shows the error_opening_file snackbar on the given layout when invoked; the gallery uses it when
 * no activity can open a file.
 */
package com.lansavio.mobile.infrastructure.media.gallery

import androidx.constraintlayout.widget.ConstraintLayout
import com.lansavio.mobile.R
import unnamed.showSnackbar

internal class OpenErrorAction(
    private val root: ConstraintLayout
) : () -> Unit {
    override fun invoke() {
        root.showSnackbar(R.string.error_opening_file)
    }
}
