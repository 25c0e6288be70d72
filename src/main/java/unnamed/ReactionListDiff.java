package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Diff callback of AccountsAdapter, whose items are lists of reactions: two items are the same
 * row, with the same contents, when their lists are equal.
 */
public final class ReactionListDiff extends DiffUtil.ItemCallback<List> {
    public static final ReactionListDiff INSTANCE = new ReactionListDiff();

    private ReactionListDiff() {
    }

    @Override
    public boolean areItemsTheSame(List oldItem, List newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(List oldItem, List newItem) {
        return oldItem.equals(newItem);
    }
}
