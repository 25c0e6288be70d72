package unnamed

import com.lansavio.mobile.infrastructure.media.staging.ImageUploadState

/**
 * A picked image (LocalImage) or video (StagedMedia) staged for a post or message, with the state
 * of its image upload (null before it starts) and the id of the account it is uploaded for.
 */
data class StagedAssetState(
    val media: SealedKeyBase,
    val uploadState: ImageUploadState? = null,
    val ownerId: Long? = null,
)
