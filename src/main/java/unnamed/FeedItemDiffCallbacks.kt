package unnamed

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.lansavio.repository.feed.models.FeedItem

/**
 * Feed items are the same item when they are of one kind and share an id; their contents are the
 * same when they are equal.
 */
object FeedItemDiffCallbacks : DiffUtil.ItemCallback<FeedItem>() {
    override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean =
        oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean = oldItem == newItem
}
