package unnamed

/** What a staged asset row reports: its remove button, a tap on it, and its retry chip. */
interface StagedAssetListener {
    fun onRemove(asset: StagedAsset)
    fun onClick(asset: StagedAsset)
    fun onRetry(asset: StagedAsset)
}
