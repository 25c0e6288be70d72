package unnamed

import androidx.recyclerview.widget.DiffUtil

/** Rows of the staged asset list are the same item when their assets share a key. */
object StagedAssetDiffCallback : DiffUtil.ItemCallback<StagedAssetState>() {
    override fun areItemsTheSame(oldItem: StagedAssetState, newItem: StagedAssetState): Boolean =
        oldItem.asset.key == newItem.asset.key

    override fun areContentsTheSame(oldItem: StagedAssetState, newItem: StagedAssetState): Boolean =
        oldItem == newItem
}
