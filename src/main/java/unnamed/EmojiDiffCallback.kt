package unnamed

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/** Emoji picker rows are the same item, with the same contents, when they are equal. */
object EmojiDiffCallback : DiffUtil.ItemCallback<EmojiPickerItem>() {
    override fun areItemsTheSame(oldItem: EmojiPickerItem, newItem: EmojiPickerItem): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: EmojiPickerItem, newItem: EmojiPickerItem): Boolean = oldItem == newItem
}
