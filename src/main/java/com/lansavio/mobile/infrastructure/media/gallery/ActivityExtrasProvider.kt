/*
 * Returns the activity's intent extras as a Bundle on each call, throwing IllegalStateException
 * when the intent or its extras are null.
 */
package com.lansavio.mobile.infrastructure.media.gallery

import android.app.Activity
import android.os.Bundle

internal class ActivityExtrasProvider(
    private val activity: Activity
) : () -> Bundle {
    override fun invoke(): Bundle =
        activity.intent.let { intent ->
            when {
                intent != null -> intent.extras ?: error("Activity $activity has null extras in $intent")
                else -> null
            }
        } ?: error("Activity $activity has a null Intent")
}
