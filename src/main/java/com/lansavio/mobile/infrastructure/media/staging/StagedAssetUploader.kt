/*
 * Tracks staged media uploads and publishes their progress through observable values. Images live
 * in a mutable list, and a fresh snapshot of it goes to stagedUploadsState after each change. A
 * single video occupies currentUpload and is driven by a cancellable job that collects the
 * uploader's flow. remove sends a URI to whichever of the two it matches. Image uploads mark their
 * entry in progress, upload on the IO dispatcher, and write the outcome back only if that entry is
 * still present.
 */
package com.lansavio.mobile.infrastructure.media.staging

import android.content.ContentResolver
import android.net.Uri
import com.lansavio.mobile.infrastructure.media.openUri
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.MediaResult as CompletedMediaResult
import unnamed.Repository as IRepo
import unnamed.MediaUploader as IVideoUploader
import unnamed.LocalImage as ImageAsset
import unnamed.SealedBase as MediaResult
import unnamed.StagedAssetState
import unnamed.Success
import unnamed.StagedMedia as VideoAsset

internal class StagedAssetUploader constructor(
    private val repo: IRepo,
    private val ioDispatcher: CoroutineDispatcher,
    private val authenticatedUser: AuthenticatedUser,
    private val contentResolver: ContentResolver,
    private val videoUploader: IVideoUploader,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * Observers get a toList copy, so later changes to stagedUploads never alter a list already
     * published.
     */
    val stagedUploadsState: ObservableValue<List<StagedAssetState>> = ObservableValue(listOf())
    internal val stagedUploads = mutableListOf<StagedAssetState>()

    val currentUpload: ObservableValue<StagedAssetState?> = ObservableValue()
    private var currentJob: Job? = null

    /**
     * Cancelling the video job keeps a late emission from refilling the cleared slot; the image
     * branch drops every entry with that key, duplicates included.
     */
    fun remove(localUri: String) {
        val current = currentUpload.value
        if ((current?.media as VideoAsset?)?.unsafeId == localUri) {
            currentJob?.cancel()
            currentUpload.value = null
        } else {
            stagedUploads.removeAll { localUri == it.media.key }
            stagedUploadsState.value = stagedUploads.toList()
        }
    }

    fun uploadVideo(localUri: String, videoDuration: Long?, mediaResult: MediaResult?) {
        // Cancelled first, so the previous video's flow cannot overwrite the state set next.
        currentJob?.cancel()
        currentUpload.value = StagedAssetState(VideoAsset(localUri, mediaResult), ownerId = videoDuration)
        // A completed result needs no upload, so the state set above stays final.
        if (mediaResult is CompletedMediaResult) {
            return
        }
        currentJob = coroutineScope.launch(ioDispatcher) {
            videoUploader.uploadMedia(localUri, videoDuration, mediaResult)
                .map { StagedAssetState(VideoAsset(localUri, it), ownerId = videoDuration) }
                .collect {
                    // The flow runs on ioDispatcher, but the observable value is set on the main
                    // thread.
                    withContext(Dispatchers.Main) {
                        currentUpload.value = it
                    }
                }
        }
    }

    suspend fun openAndUploadImage(staged: StagedAssetState) {
        val imageAsset = staged.media as ImageAsset
        // If the URI cannot be opened, the entry is removed rather than left without a final
        // state.
        when (val result = contentResolver.openUri(Uri.parse(imageAsset.localUri))) {
            is Success -> result.value.use { openedInputStream ->
                uploadImage(staged, openedInputStream.stream, openedInputStream.mimeType)
            }
            else -> {
                stagedUploads.removeAll { it.media.key == imageAsset.localUri }
                stagedUploadsState.value = stagedUploads.toList()
            }
        }
    }

    private suspend fun uploadImage(staged: StagedAssetState, content: InputStream, fileName: String) {
        val uploadState = ImageUploadState.IN_PROGRESS
        val asset = staged.media as ImageAsset

        val ownerId = staged.ownerId ?: authenticatedUser.userId
        // An entry is added only when absent, so a retry updates it in place and the lookup below
        // always finds an index.
        if (!stagedUploads.any { it.media.key == asset.localUri }) {
            stagedUploads += staged.copy(uploadState = uploadState)
        }

        val index = stagedUploads.indexOfFirst { it.media.key == asset.localUri }
        stagedUploads[index] = stagedUploads[index].copy(
            media = ImageAsset(asset.localUri, null),
            uploadState = uploadState,
            ownerId = ownerId
        )
        stagedUploadsState.value = stagedUploads.toList()

        // Other calls may change stagedUploads while this suspends, so the list is searched again
        // afterwards.
        val response = withContext(ioDispatcher) {
            repo.uploadAsset(content, fileName, ownerId)
        }

        val finalIndex = stagedUploads.indexOfFirst { it.media.key == asset.localUri }
        // -1 means the entry was removed during the upload, and the response is then dropped.
        if (finalIndex != -1) {
            val staged = stagedUploads[finalIndex]
            // The result is written only while the entry keeps the owner this upload used; a null
            // response yields FAILED, anything else SUCCEEDED.
            if (staged.ownerId == ownerId) {
                val finalUploadState = if (response == null) ImageUploadState.FAILED else ImageUploadState.SUCCEEDED
                stagedUploads[finalIndex] = staged.copy(
                    media = ImageAsset((staged.media as ImageAsset).localUri, response),
                    uploadState = finalUploadState
                )
                stagedUploadsState.value = stagedUploads.toList()
            }
        }
    }
}
