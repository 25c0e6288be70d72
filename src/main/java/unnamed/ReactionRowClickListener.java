package unnamed;

import android.view.View;

/**
 * A click on a row of a reactions list: hands the reacting user to the adapter's onUserClicked.
 */
public final class ReactionRowClickListener implements View.OnClickListener {
    public final ReactionAdapter adapter;
    public final Reaction reaction;

    public ReactionRowClickListener(ReactionAdapter adapter, Reaction reaction) {
        this.adapter = adapter;
        this.reaction = reaction;
    }

    @Override
    public void onClick(View view) {
        adapter.onUserClicked.invoke(reaction.user);
    }
}
