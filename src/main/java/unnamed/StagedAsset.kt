package unnamed

import com.lansavio.repository.models.assets.AmberAsset

/** An asset staged in a composer: a picked image, video or file. */
typealias StagedAsset = SealedKeyBase

/** A picked image, staged under its local URI. */
typealias ImageAsset = LocalImage

/** A picked video, staged under its local URI with the state of its upload. */
typealias VideoAsset = StagedMedia

/** A row of the staged asset list: the asset with the state of its upload. */
typealias StagedAssetViewModel<T> = StagedAssetState

/**
 * A file already on the server (an attachment of a post being edited), staged under its URI.
 */
data class FileAsset(
    @JvmField val localUri: String,
    @JvmField val amberAsset: AmberAsset.File?,
) : SealedKeyBase() {
    override val key: String
        get() = localUri

    val file: AmberAsset.File?
        get() = amberAsset
}

/** The server asset behind a staged asset, or null while it has none. */
fun SealedKeyBase.getAmberAsset(): AmberAsset? = when (this) {
    is LocalImage -> amberAsset
    is StagedMedia -> (result as? MediaResult)?.value
    is FileAsset -> amberAsset
    else -> null
}
