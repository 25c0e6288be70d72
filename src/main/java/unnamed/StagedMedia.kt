package unnamed

/**
 * A picked video and the state of its upload: one of the media requests, or null before the upload
 * starts. [unsafeId] is the picked file's id and the asset's key.
 */
data class StagedMedia(
    @JvmField val unsafeId: String,
    @JvmField val result: SealedBase?,
) : SealedKeyBase() {
    override val key: String
        get() = unsafeId
}
