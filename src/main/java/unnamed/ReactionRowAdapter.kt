/*
 * Shows reaction rows as emoji headers and user items, with the list diffs worked out by
 * ReactionDiffCallback. getItemViewType picks the type from the row's subclass, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts the current row back to that subclass,
 * so these three must agree. Clicking a user item passes its account to onUserClicked.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter as DiffingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.media.loadAvatar

class ReactionRowAdapter(private val onUserClicked: CallbackSink) : DiffingAdapter<MessageReactionRow, RecyclerView.ViewHolder>(ReactionDiffCallback) {

    /** The rows shown now, read under the name of the differ that holds them. */
    private val differ: ReactionRowAdapter get() = this

    /** The row's position in the adapter; the first header has no divider above it. */
    private fun RecyclerView.ViewHolder.i(): Int = bindingAdapterPosition

    companion object {
        /**
         * Items get 0; any other row gets 1, which onCreateViewHolder inflates as a header.
         */
        private const val ITEM_VIEW_TYPE = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LayoutInflater.from(parent.context).let {
        if (viewType == ITEM_VIEW_TYPE) {
            ItemViewHolder(it.inflate(R.layout.list_item_message_reaction, parent, false))
        } else {
            HeaderViewHolder(it.inflate(R.layout.list_item_emoji_header, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (differ.currentList[position] is MessageReactionRow.Item) ITEM_VIEW_TYPE else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                val item = differ.currentList[position] as MessageReactionRow.Item
                // The listener is set again on each bind, so a recycled view reports the account
                // of the row it shows now.
                holder.itemView.setOnClickListener({
                    onUserClicked(item.account)
                })

                val avatarView = holder.itemView.requireViewById<ImageView>(R.id.account_avatar)
                avatarView.loadAvatar(item.account.avatarUrl)
                holder.itemView.requireViewById<TextView>(R.id.account_alias).text = item.account.alias
            }
            is HeaderViewHolder -> {
                val item = differ.currentList[position] as MessageReactionRow.Header
                holder.itemView.requireViewById<TextView>(R.id.text_emoji).text = item.emoji
                holder.itemView.requireViewById<TextView>(R.id.text_count).text = item.count.toString()

                // The check uses adapter position, not header index, so the divider is hidden only
                // when the header is the very first row.
                holder.itemView.requireViewById<View>(R.id.divider)
                    .isVisible = holder.i() != 0

                with (holder.itemView) {
                    // Both branches set topMargin, so a recycled header moved to position 0 drops
                    // its old margin; the cast throws if the params are not MarginLayoutParams.
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin =
                            if (holder.i() != 0) resources.getDimension(R.dimen.screen_margin)
                                .toInt() else 0
                    }
                }
            }
        }
    }

    /**
     * The holders keep no view references, so binding looks views up by id every time.
     */
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

/** Headers are the same when their emoji match, users when their ids match. */
object ReactionDiffCallback : DiffUtil.ItemCallback<MessageReactionRow>() {
    /**
     * A header and an item never match, so a row that changes kind is removed and inserted, not
     * updated.
     */
    override fun areItemsTheSame(oldItem: MessageReactionRow, newItem: MessageReactionRow): Boolean = when {
        oldItem is MessageReactionRow.Header && newItem is MessageReactionRow.Header -> oldItem.emoji == newItem.emoji
        oldItem is MessageReactionRow.Item && newItem is MessageReactionRow.Item -> oldItem.account.id == newItem.account.id
        else -> false
    }

    /**
     * Uses MessageReactionRow's equals; a matched row whose contents differ is bound again.
     */
    override fun areContentsTheSame(oldItem: MessageReactionRow, newItem: MessageReactionRow): Boolean = oldItem == newItem
}
