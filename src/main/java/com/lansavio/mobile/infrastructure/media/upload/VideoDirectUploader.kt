/*
 * Uploads a local video through a server-side direct upload and reports each state as a Flow of
 * SealedBase. uploadMedia reads the local file size, then picks its first step from the previous
 * state: finish when progress is 1, ask for status when progress is partial, or start a new upload
 * when the state is null or an error. It then loops on the latest state. Ready streams the file
 * bytes, MissingMediaRequest polls the repository, and MediaResult or ErrorResult end the flow.
 */
package com.lansavio.mobile.infrastructure.media.upload

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toUri
import com.lansavio.mobile.infrastructure.media.openUri
import com.lansavio.repository.Repo
import java.io.FileNotFoundException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import unnamed.DirectUploadInfo
import unnamed.ErrorResult
import unnamed.Failure
import unnamed.Logger
import unnamed.MediaResult
import unnamed.MediaUploader
import unnamed.MissingMediaRequest
import unnamed.Progress
import unnamed.Ready
import unnamed.Repository
import unnamed.SealedBase
import unnamed.Success
import unnamed.UploadJobId
import unnamed.Uploading

/**
 * Uploader for videos that use direct upload
 *
 */
public class VideoDirectUploader internal constructor(
    private val repo: Repository,
    private val contentResolver: ContentResolver
) : MediaUploader {

    /**
     * Success becomes Uploading at progress 0 so that the caller starts sending from the first
     * byte; Failure is logged and wrapped.
     */
    private suspend fun createDirectUpload(): SealedBase {
        return when (val result = (repo as Repo).createDirectUpload()) {
            is Success -> Uploading(result.value, progress = 0f)
            is Failure -> {
                Logger.error("Error creating direct upload: ${result.exception.message}")
                ErrorResult(result.exception)
            }
        }
    }

    // Asks again for the same job after a delay while the media is still missing.
    private suspend fun processUpload(uploadJobId: UploadJobId): SealedBase {
        val sealedBase = ((repo) as Repo).getMedia(uploadJobId = uploadJobId)
        if (sealedBase !is MissingMediaRequest) {
            return sealedBase
        }
        // Retries every 5000 ms with no limit until the repository returns any other state.
        delay(5000)
        return processUpload(uploadJobId)
    }

    // A null or failed previous state starts a new direct upload.
    override suspend fun uploadMedia(
        uri: String?,
        offset: Long?,
        rq: SealedBase?
    ): Flow<SealedBase> {
        // A null uri throws NullPointerException here, before any flow is built.
        val uri = uri!!.toUri()
        // statSize comes from the file descriptor, and a null descriptor gives 0L; a missing file
        // returns a one-item error flow and makes no network call.
        val localFileSize = try {
            contentResolver.openFileDescriptor(uri, "r").use { it?.statSize }
        } catch (error: FileNotFoundException) {
            Logger.error("Error reading from local uri: ${error.message}")
            return flow { emit(ErrorResult(error)) }
        }?: 0L

        return flow {
            var rq2 = rq

            // Progress of exactly 1 means every byte was sent, so the upload is finished with the
            // file's MIME type.
            if (rq2 is Uploading && rq2.progress == 1f) {
                val mimeType = contentResolver.getType(uri)
                rq2 = if (mimeType != null) {
                    ((repo) as Repo).finishDirectUpload(rq2.info, offset, mimeType, localFileSize)
                } else {
                    val msg = "Error getting mime type for $uri"
                    Logger.error(msg)
                    ErrorResult(IllegalStateException(msg))
                }
            } else if (rq2 is Uploading && rq2.progress != 0f) {
                // Partial progress asks the server for its status so the upload can resume.
                rq2 = ((repo) as Repo).getDirectUploadStatus(rq2.info, localFileSize)
            } else if (rq2 == null || rq2 is ErrorResult) {
                rq2 = createDirectUpload()
            }

            // Any other state, such as Uploading at progress 0, is emitted unchanged.
            emit(rq2!!)

            var rqTest: SealedBase = rq2

            while (true) {
                val sealedBase = rqTest
                when (sealedBase) {
                    is MediaResult,
                    is ErrorResult -> {
                        return@flow
                    }
                    is Ready -> {
                        // The resume offset is non-null only when the Ready state is also a
                        // Progress.
                        val bytes = (sealedBase as? Progress)?.bytes
                        // Each streamed state replaces rqTest, so the last one collected decides
                        // the next loop pass.
                        directUploadMedia(uri, bytes, sealedBase.info, offset, localFileSize).collect {
                            rqTest = it
                            emit(it)
                        }
                    }
                    is MissingMediaRequest -> {
                        rqTest = processUpload(sealedBase.uploadJobId)
                    }
                }
                emit(rqTest)
            }
        }
    }

    /**
     * fileSize receives uploadMedia's offset argument, and fileSizeLocal receives the measured
     * local size.
     */
    private fun directUploadMedia(
        uri: Uri,
        bytes: Long?,
        directUploadInfo: DirectUploadInfo,
        fileSize: Long?,
        fileSizeLocal: Long,
    ): Flow<SealedBase> = flow {
        with(contentResolver.openUri(uri)) {
            when (this) {
                is Success -> {
                    value.use {
                        // Skips the bytes the server already has before the stream is passed on.
                        bytes?.let { skip -> it.inputStream.skip(skip) }
                        emitAll(
                            ((repo) as Repo).directUploadMedia(
                                mediaType = it.mimeType,
                                it.inputStream,
                                bytes,
                                directUploadInfo,
                                fileSize,
                                fileSizeLocal
                            )
                        )
                    }
                }

                is Failure -> {
                    // An error emitted here ends the loop in uploadMedia.
                    Logger.error("Error reading from local uri: ${exception.message}")
                    emit(ErrorResult(exception))
                }
            }
        }
    }
}
