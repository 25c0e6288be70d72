package unnamed

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.lansavio.repository.models.sermon.Sermon

/** Sermons are the same item when their ids match, with the same contents when they are equal. */
object SermonDiffCallback : DiffUtil.ItemCallback<Sermon>() {
    override fun areItemsTheSame(oldItem: Sermon, newItem: Sermon): Boolean = oldItem.id == newItem.id

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Sermon, newItem: Sermon): Boolean = oldItem == newItem
}
