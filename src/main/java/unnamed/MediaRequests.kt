package unnamed

import com.lansavio.repository.models.assets.AmberAsset

/** A direct upload the server opened: its id, and the URI the bytes are PUT to. */
data class DirectUploadInfo(val uploadId: String, val uploadUri: String)

/** A direct upload that still has bytes to send. */
sealed class DirectUploadRequest : SealedBase() {
    abstract val info: DirectUploadInfo
    fun info(): DirectUploadInfo = info
}

/** Bytes are being sent; [progress] runs from 0 to 1 over the whole file. */
data class UploadingMediaRequest(override val info: DirectUploadInfo, val progress: Float) : DirectUploadRequest()

/** The server holds the first [bytesUploaded] bytes; the upload resumes from there. */
data class IncompleteMediaRequest(override val info: DirectUploadInfo, val bytesUploaded: Long) : DirectUploadRequest() {
    val bytes: Long get() = bytesUploaded
}

/** All bytes are sent; the server is still making the asset of this job. */
data class MissingMediaRequest(val uploadJobId: UploadJobId) : SealedBase() {
    val jobId: UploadJobId get() = uploadJobId
}

/** The upload failed. */
data class ErrorResult(val exception: Throwable) : SealedBase()

/** The upload finished with this asset. */
data class MediaResult(val value: AmberAsset) : SealedBase()

typealias Ready = DirectUploadRequest
typealias Uploading = UploadingMediaRequest
typealias UploadProgress = UploadingMediaRequest
typealias UploadResumable = IncompleteMediaRequest
typealias Progress = IncompleteMediaRequest
typealias UploadFailed = ErrorResult
