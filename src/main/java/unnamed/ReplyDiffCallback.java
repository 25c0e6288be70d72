package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.lansavio.repository.feed.models.Reply;

/**
 * Replies are the same item when their ids match, and unchanged when they are equal.
 */
public final class ReplyDiffCallback extends DiffUtil.ItemCallback<Reply> {
    public static final ReplyDiffCallback INSTANCE = new ReplyDiffCallback();

    @Override
    public boolean areItemsTheSame(Reply oldItem, Reply newItem) {
        return oldItem.replyId == newItem.replyId;
    }

    @Override
    public boolean areContentsTheSame(Reply oldItem, Reply newItem) {
        return oldItem.equals(newItem);
    }
}
