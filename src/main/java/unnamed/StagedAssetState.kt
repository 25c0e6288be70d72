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
) {
    /** The staged media under the name the composers read it by. */
    val asset: SealedKeyBase
        get() = media

    /** The staged image, or null when a video is staged. */
    val localImage: LocalImage?
        get() = media as? LocalImage

    /** The state of the upload under the name the article composer reads it by. */
    val state: ImageUploadState?
        get() = uploadState

    /** Whether the row's remove and retry buttons take clicks. */
    var enabled: Boolean = true
}
