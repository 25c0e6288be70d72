package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Rows of an account list are the same item when their accounts share an id, and unchanged when
 * account and selection are equal.
 */
public final class AccountDiffCallback extends DiffUtil.ItemCallback<AccountListViewModel> {
    public static final AccountDiffCallback INSTANCE = new AccountDiffCallback();

    @Override
    public boolean areItemsTheSame(AccountListViewModel oldItem, AccountListViewModel newItem) {
        return oldItem.account.getId() == newItem.account.getId();
    }

    @Override
    public boolean areContentsTheSame(AccountListViewModel oldItem, AccountListViewModel newItem) {
        return oldItem.equals(newItem);
    }
}
