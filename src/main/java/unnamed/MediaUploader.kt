package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Uploads a picked video: from the request state [rq] of an earlier attempt (null to start anew), it
 * emits each later state until the upload has finished or failed.
 */
interface MediaUploader {
    suspend fun uploadMedia(uri: String?, offset: Long?, rq: SealedBase?): Flow<SealedBase>
}
