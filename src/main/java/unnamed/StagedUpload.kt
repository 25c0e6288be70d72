package unnamed

import com.lansavio.mobile.infrastructure.media.staging.ImageUploadState
import com.lansavio.repository.models.assets.AmberAsset

/**
 * A picked file staged for upload: [value] is the file, [status] how its upload stands (null
 * before it starts). The feedback screen reads the same two as [asset] and [state].
 */
data class StagedUpload<T>(val value: T, val status: ImageUploadState? = null) {
    val asset: T get() = value
    val state: ImageUploadState? get() = status
}

/** A staged feedback screenshot. */
typealias StagedImageState = StagedUpload<LocalImage>

/** The image with the given parts replaced, as the Kotlin data class's copy did. */
fun LocalImage.copy(
    localUri: String = this.localUri,
    amberAsset: AmberAsset.ImageSet? = this.amberAsset,
): LocalImage = LocalImage(localUri, amberAsset)
