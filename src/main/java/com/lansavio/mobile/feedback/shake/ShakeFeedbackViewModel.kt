/*
 * Runs the feedback send flow: sendFeedback optionally uploads the screenshot stream on the IO
 * dispatcher and stops early if that upload yields nothing. Otherwise it stores the log
 * preference, resolves an installation id and sends the message with the uploaded asset's URI. The
 * screen observes the outcome through sending, imageUploadState and sendResult, which are assigned
 * with .value, so the call must run on the main thread.
 */
package com.lansavio.mobile.feedback.shake

import android.graphics.Bitmap
import android.net.Uri
import com.lansavio.mobile.infrastructure.logging.FeedbackException
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import java.io.InputStream
import kotlinx.coroutines.withContext
import unnamed.AppKeyValueStore
import unnamed.Dispatcher3
import kotlinx.coroutines.Dispatchers
import unnamed.Logger3
import unnamed.MessagingSetup
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.Repository
import androidx.lifecycle.ViewModel as TagCache
import unnamed.UsageReporter
import kotlinx.coroutines.tasks.await as awaitValue

class ShakeFeedbackViewModel(
    val repository: Repository,
    private val firebase: MessagingSetup,
    private val appKeyValueStore: AppKeyValueStore,
    private val userPreferences: Dispatcher3,
    private val usageReporter: UsageReporter,
) : TagCache() {
    var pendingAttachments: List<Uri> = emptyList()
    var screenshot: Bitmap? = null
    val sending = ObservableValue<Boolean>()
    val sendResult = ObservableValue<Boolean>()
    val sendError = ObservableValue<String>()
    val imageUploadState = ObservableValue<Boolean>()

    /** The screenshot's URI, which the screen holds in sendError; ClickHandler3 reads it by this name. */
    val screenshotUri: ObservableValue<String> get() = sendError

    suspend fun sendFeedback(
        message: String,
        sendLogs: Boolean,
        sendImage: Boolean,
        imageInputStream: InputStream,
        contentType: String,
    ) {
        // Set before any work so the finally block can clear it on every exit, including the early
        // return and thrown exceptions.
        sending.value = true
        try {
        val imageSet =
            if (sendImage) {
                withContext(Dispatchers.IO) {
                    repository.uploadFeedbackAsset(imageInputStream, contentType)
                }
            } else {
                null
            }

        // imageSet is null both when no image was requested and when the upload returned null;
        // checking sendImage tells the two apart.
        if (sendImage && imageSet == null) {
            // The user wanted to send the screenshot, but it didn't upload correctly.
            imageUploadState.value = false
            sending.value = false
            return
        }

        // Stored before the send, so the choice persists even if sending fails.
        userPreferences.setSendAppLogs(sendLogs)
        // Prefer the stored id; fall back to the Firebase one when none is stored.
        val installationId =
            if (appKeyValueStore.deviceId != "") {
                appKeyValueStore.deviceId
            } else {
                firebase.installations.awaitValue()
            }

        val sendResultValue =
            withContext(Dispatchers.IO) {
                // The safe-call chain turns a missing asset, source or URI into a null list rather
                // than an empty one.
                repository.sendFeedback(message, installationId, imageSet?.source?.uri?.let { listOf(it) })
            }
        // Reached only after a successful send with logs requested; a failed send logs and tracks
        // nothing.
        if (sendResultValue && sendLogs) {
            Logger3.logger.logException(FeedbackException())
            usageReporter.track(UsageEvent.FEEDBACK_SENT_LOGS)
        }
        sendResult.value = sendResultValue
        } finally {
            sending.value = false
        }
    }
}
