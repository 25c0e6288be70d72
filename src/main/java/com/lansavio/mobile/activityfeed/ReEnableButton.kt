/*
 * Re-enables the given button when invoked as a no-argument callback.
 */
package com.lansavio.mobile.activityfeed

import androidx.appcompat.widget.AppCompatImageButton

class ReEnableButton(private val button: AppCompatImageButton) : () -> Unit {
    override fun invoke() {
        button.setEnabled(true)
    }
}
