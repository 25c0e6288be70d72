package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the mention suggestion list: an account (AliasSuggestionAdapter.AccountViewHolder) or an
 * alias (AliasSuggestionAdapter.AliasViewHolder).
 */
public abstract class SuggestionViewHolder extends RecyclerView.ViewHolder {
    public SuggestionViewHolder(View view) {
        super(view);
    }
}
