/*
 * Serves as a no-argument callback that shows the external-URL error snackbar from the given view,
 * anchored above the view with the stored id.
 */
package com.lansavio.mobile.posts

import android.view.View
import androidx.annotation.IdRes
import com.lansavio.mobile.R
import unnamed.makeSnackbar

class ExternalUrlErrorListener(
    private val anchorView: View,
    @IdRes private val anchorViewId: Int,
) : () -> Unit {
    override fun invoke() {
        anchorView
            .makeSnackbar(R.string.error_opening_external_url)
            .apply {
                setAnchorView(anchorViewId)
            }
            .show()
    }
}
