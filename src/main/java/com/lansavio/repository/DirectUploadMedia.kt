/*
 * Uploads a media stream to a direct-upload URI. It streams UploadProgress into the producer
 * channel, then sends one final result: finishDirectUpload's value on success, otherwise an
 * ErrorResult for an HTTP failure or an IOException. A non-null offset resumes the upload partway
 * and shifts both the progress and the range.
 */
package com.lansavio.repository

import com.lansavio.repository.network.http.Http.ResponseException
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import okhttp3.MediaType.Companion.toMediaType
import unnamed.DirectUploadInfo
import unnamed.ErrorResult
import unnamed.ProgressRequestBody
import unnamed.SealedBase
import unnamed.UploadProgress

internal suspend fun Repo.directUploadMediaBody(
    channel: ProducerScope<SealedBase>,
    mediaType: String,
    inputStream: InputStream,
    offset: Long?,
    uploadInfo: DirectUploadInfo,
    completedBytes: Long?,
    contentLength: Long
) {
    try {
        val progressRequestBody = ProgressRequestBody(
            inputStream,
            mediaType.toMediaType()
        ) { byteCount ->
            val totalBytesUploaded = byteCount.toFloat() + (offset ?: 0L)
            // With offset 500, 250 bytes sent and contentLength 1000, progress is 750 / 1000 =
            // 0.75.
            val progress = totalBytesUploaded / contentLength.toFloat()
            val progressState = UploadProgress(uploadInfo, progress = progress)
            // trySendBlocking lets this non-suspending callback wait until the channel accepts
            // each update.
            channel.trySendBlocking(progressState)
        }
        // Byte range of this upload, sent only when an offset is given
        val range: String? = offset?.let { "bytes $it-${contentLength - 1}/$contentLength" }
        // Offset 500 with contentLength 1000 gives the range bytes 500-999/1000.
        val response = directUploadApi.upload(uploadInfo.uploadUri, progressRequestBody, mediaType, range)
        if (response.isSuccessful) {
            val result = finishDirectUpload(
                uploadInfo,
                completedBytes,
                mediaType,
                contentLength
            )
            channel.send(result)
        } else {
            val error = ResponseException(response.code())
            channel.send(ErrorResult(error))
        }
    } catch (e: IOException) {
        // Only an IOException is wrapped and sent; other exceptions propagate to the producer.
        val ioException = IOException("Request failed for directUploadMedia", e)
        channel.send(ErrorResult(ioException))
    }
}
