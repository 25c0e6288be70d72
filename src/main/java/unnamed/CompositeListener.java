package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lansavio.mobile.R;
import com.lansavio.mobile.posts.reactions.ReactionKind;
import com.lansavio.mobile.posts.reactions.ReactionsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The tabs of the post reactions sheet, one a reaction kind in the map's order: each shows the
 * kind's icon (the ALL tab its label) and how many people reacted with it.
 */
public final class CompositeListener implements TabLayoutMediator.TabConfigurationStrategy {
    public final Map<ReactionKind, List<?>> postReactions;
    public final ReactionsFragment fragment;

    public CompositeListener(Map postReactions, ReactionsFragment fragment) {
        this.postReactions = postReactions;
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        ReactionKind kind = new ArrayList<>(postReactions.keySet()).get(position);
        List<?> accounts = postReactions.get(kind);
        String count = String.valueOf(accounts == null ? 0 : accounts.size());
        if (kind == ReactionKind.ALL) {
            tab.setText(fragment.getString(R.string.label_all_reactions) + " " + count);
        } else {
            tab.setIcon(ModelMappers.getReactionIconRes(com.lansavio.repository.feed.models.reaction.ReactionKind.valueOf(kind.name())));
            tab.setText(count);
        }
    }
}
