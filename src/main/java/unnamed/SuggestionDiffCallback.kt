package unnamed

import androidx.recyclerview.widget.DiffUtil

/** Mention suggestions are the same row when they insert the same text. */
object SuggestionDiffCallback : DiffUtil.ItemCallback<EncodedValue>() {
    override fun areItemsTheSame(oldItem: EncodedValue, newItem: EncodedValue): Boolean =
        oldItem.encode() == newItem.encode()

    override fun areContentsTheSame(oldItem: EncodedValue, newItem: EncodedValue): Boolean =
        oldItem == newItem
}
