package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.lansavio.repository.models.accounts.Account;

/**
 * Groups are the same item when their ids match, and unchanged when they are equal.
 */
public final class GroupDiffCallback extends DiffUtil.ItemCallback<Account.Group> {
    public static final GroupDiffCallback INSTANCE = new GroupDiffCallback();

    @Override
    public boolean areItemsTheSame(Account.Group oldItem, Account.Group newItem) {
        return oldItem.id == newItem.id;
    }

    @Override
    public boolean areContentsTheSame(Account.Group oldItem, Account.Group newItem) {
        return oldItem.equals(newItem);
    }
}
