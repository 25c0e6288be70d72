/*
 * Sends user feedback with optional logs and attached screenshots, and manages the screenshot
 * uploads before sending. stageImage marks an image as in progress, uploads it off the main
 * thread, then records success or failure. removeImage drops an image from the list. Both
 * republish a copy of stagedImages to imageList. sendFeedback reads imageList, so only screenshots
 * whose upload produced a URL are sent. sending brackets each send, and sendResult reports its
 * outcome.
 */
package com.lansavio.mobile.feedback

import com.lansavio.mobile.infrastructure.logging.FeedbackException
import com.lansavio.mobile.infrastructure.media.staging.ImageUploadState
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import java.io.InputStream
import kotlinx.coroutines.withContext
import unnamed.AppKeyValueStore
import unnamed.AppPreferencesStore
import kotlinx.coroutines.Dispatchers
import unnamed.LocalImage
import unnamed.Logger
import unnamed.MessagingSetup
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.Repository
import unnamed.StagedUpload
import unnamed.Dispatcher3
import unnamed.ResultStatus
import unnamed.copy
import com.lansavio.mobile.R
import com.google.android.gms.tasks.Task
import androidx.lifecycle.ViewModel as TagCache
import unnamed.UsageReporter
import kotlinx.coroutines.tasks.await as awaitResult

class FeedbackViewModel(
    val repository: Repository,
    val firebase: MessagingSetup,
    val appKeyValueStore: AppKeyValueStore,
    val userPreferences: Dispatcher3,
    val usageReporter: UsageReporter,
) : TagCache() {

    /**
     * Set once per completed sendFeedback call, either Success or a Failure carrying an error
     * string resource.
     */
    val sendResult = ObservableValue<ResultStatus>()
    val sending = ObservableValue<Boolean>()
    /**
     * A snapshot of stagedImages; each update passes a fresh copy, so observers never hold the
     * mutable list.
     */
    val imageList = ObservableValue<List<StagedUpload<LocalImage>>>(emptyList())
    /**
     * Entries are matched by localUri, and stageImage adds one only when no entry has that uri.
     */
    private val stagedImages = mutableListOf<StagedUpload<LocalImage>>()

    suspend fun sendFeedback(
        message: String,
        sendLogs: Boolean,
    ) {
        // setValue requires the main thread, so sendFeedback and stageImage must be called from
        // it; each withContext block returns to the caller's thread afterwards.
        sending.setValue(true)
        try {
        userPreferences.setSendAppLogs(sendLogs)
        // Prefer the stored id; otherwise wait for the one from Firebase.
        val installationId = if (appKeyValueStore.getDeviceId() != "") {
            appKeyValueStore.getDeviceId()
        } else {
            firebase.installationIdTask.awaitResult()
        }

        val feedbackSuccess = withContext(Dispatchers.IO) {
            // Only images that finished uploading have a URL to send.
            val urls = imageList.getValue()?.mapNotNull {
                it.value.amberAsset?.large?.uri
            }
            repository.sendFeedback(
                message = message,
                uniqueId = installationId,
                screenshots = urls,
            )
        }
        // Logs are reported only after a successful send with sendLogs set; a failed send reports
        // neither.
        if (feedbackSuccess && sendLogs) {
            Logger.error(FeedbackException())
            usageReporter.track(UsageEvent.FEEDBACK_SENT_LOGS)
        }
        sending.setValue(false)
        sendResult.setValue(if (feedbackSuccess) ResultStatus.Success else ResultStatus.Failure(R.string.label_error_sending_feedback))
        } finally {
            // Clears sending even when the id lookup or the request throws, so the busy state
            // cannot stick; on the normal path it is already false.
            sending.setValue(false)
        }
    }

    suspend fun stageImage(
        imageWrapper: StagedUpload<LocalImage>,
        imageBytes: InputStream,
        fileName: String,
    ) {
        val localImage = imageWrapper.value
        // place them in the list as In Progress while they upload.
        if (stagedImages.none { it.value.localUri == localImage.localUri }) {
            stagedImages.add(imageWrapper)
        }
        // Never -1 here, because a missing entry was added just above.
        val indexOfUploadingItem = stagedImages.indexOfFirst {
            it.value.localUri == localImage.localUri
        }
        // Clearing amberAsset means a restaged image contributes no URL to sendFeedback until its
        // new upload finishes.
        stagedImages[indexOfUploadingItem] = stagedImages[indexOfUploadingItem].copy(
            value = localImage.copy(amberAsset = null),
            status = ImageUploadState.IN_PROGRESS,
        )
        imageList.setValue(stagedImages.toList())

        val amberAsset = withContext(Dispatchers.IO) {
            repository.uploadFeedbackAsset(imageBytes, fileName)
        }

        // The image may have been removed from the list while it was uploading.
        val index = stagedImages.indexOfFirst {
            it.value.localUri == imageWrapper.value.localUri
        }
        // -1 means removeImage dropped the image during the upload, so the result is discarded
        // rather than re-added.
        if (index != -1) {
            val status = when (amberAsset) {
                // A null result from uploadFeedbackAsset is recorded as a failed upload.
                null -> ImageUploadState.FAILED
                else -> ImageUploadState.SUCCEEDED
            }
            stagedImages[index] = stagedImages[index].copy(
                value = stagedImages[index].value.copy(amberAsset = amberAsset),
                status = status,
            )
            imageList.setValue(stagedImages.toList())
        }
    }

    fun removeImage(screenshotViewModel: StagedUpload<LocalImage>) {
        // Any entry with a matching localUri is removed; an upload still running for it then finds
        // no index and ends without effect.
        stagedImages.removeAll {
            screenshotViewModel.value.localUri == it.value.localUri
        }
        imageList.setValue(stagedImages.toList())
    }
}

/** The task of the Firebase installation id, which identifies this install to the feedback API. */
private val MessagingSetup.installationIdTask: Task<String>
    get() = installations
