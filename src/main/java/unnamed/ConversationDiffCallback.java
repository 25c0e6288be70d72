package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.lansavio.repository.models.message.conversation.Conversation;

/**
 * Conversations are the same item when their ids match, and unchanged when they are equal.
 */
public final class ConversationDiffCallback extends DiffUtil.ItemCallback<Conversation> {
    public static final ConversationDiffCallback INSTANCE = new ConversationDiffCallback();

    @Override
    public boolean areItemsTheSame(Conversation oldItem, Conversation newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(Conversation oldItem, Conversation newItem) {
        return oldItem.equals(newItem);
    }
}
