/*
 * Shows a list that mixes emoji rows and category header rows, diffed by EmojiDiffCallback. A
 * tapped emoji goes to a listener built from the holder's owning adapter. getItemViewType chooses
 * between the two row layouts, onCreateViewHolder inflates the matching one, and onBindViewHolder
 * fills it from the item at the same position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansavio.mobile.R
import androidx.recyclerview.widget.ListAdapter as DiffingAdapter

class EmojiPickerAdapter(val callbacks: (String) -> Unit) : DiffingAdapter<EmojiPickerItem, EmojiPickerAdapter.EmojiViewHolderBase>(EmojiDiffCallback) {

    /** The pick callback, as the click listeners reach it. */
    @JvmField
    val onEmojiClick: (String) -> Unit = callbacks

    init {
        setHasStableIds(true)
    }

    /**
     * EmojiItem rows get type 0. Any other item gets 1, which onCreateViewHolder maps to the
     * category layout.
     */
    override fun getItemViewType(position: Int): Int = when (differ.currentList[position]) {
        is EmojiItem -> EmojiViewHolder.VIEW_TYPE_EMOJI
        else -> 1
    }

    /**
     * The id is the position itself, so row 3 has id 3 whatever item sits there.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolderBase {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            EmojiViewHolder.VIEW_TYPE_EMOJI -> inflater.inflate(R.layout.list_item_emoji, parent, false)
                .let { EmojiViewHolder(it, this) }
            else -> inflater.inflate(R.layout.list_item_emoji_category, parent, false)
                .let { CategoryViewHolder(it) }
        }
    }

    override fun onBindViewHolder(holder: EmojiViewHolderBase, position: Int) {
        when (holder) {
            is EmojiViewHolder -> {
                // The holder type was chosen from the item at this same position, so the cast to
                // EmojiItem matches.
                val model = differ.currentList[position] as EmojiItem
                holder.itemView.findViewById<TextView>(R.id.text_emojis)!!.apply {
                    text = model.emoji.text
                    // A new listener is set on each bind, replacing the one left from the previous
                    // item in a recycled holder.
                    setOnClickListener(ClickActionListener(holder.owner, model))
                }
            }
            is CategoryViewHolder -> {
                // Every non-EmojiItem lands here, and the cast throws unless the item is an
                // EmojiCategoryItem.
                val model = differ.currentList[position] as EmojiCategoryItem
                holder.itemView.findViewById<TextView>(R.id.text_category)!!.apply {
                    text = context.getString(model.kind.labelResId)
                }
            }
        }
    }

    abstract class EmojiViewHolderBase(view: View) : RecyclerView.ViewHolder(view)

    class EmojiViewHolder(view: View, val owner: EmojiPickerAdapter) : EmojiViewHolderBase(view) {
        companion object {
            const val VIEW_TYPE_EMOJI = 0
        }
    }

    class CategoryViewHolder(view: View) : EmojiViewHolderBase(view)
}
