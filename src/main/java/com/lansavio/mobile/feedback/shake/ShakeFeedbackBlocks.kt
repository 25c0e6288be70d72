@file:JvmName("ShakeFeedbackBlocks")

package com.lansavio.mobile.feedback.shake

import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The send button's coroutine: sends the feedback with the screenshot at [uri]. The continuation
 * argument of the compiled lambda this stands for is not used.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ShakeFeedbackSubmitBlock(
    fragment: ShakeFeedbackFragment,
    uri: Uri,
    logSwitch: SwitchMaterial,
    screenshotSwitch: SwitchMaterial,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    fragment.sendFeedbackFromUri(uri, logSwitch, screenshotSwitch)
}

/** Shows the screenshot at [uri] in [view], in the fragment's lifecycle scope. */
fun showScreenshotLater(fragment: ShakeFeedbackFragment, view: View, uri: String) {
    fragment.lifecycleScope.launch {
        fragment.showScreenshot(view, uri)
    }
}
