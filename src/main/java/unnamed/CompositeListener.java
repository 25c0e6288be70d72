package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lansavio.mobile.posts.reactions.ReactionsFragment;
import com.lansavio.repository.feed.models.reaction.ReactionKind;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The tabs of the post reactions sheet, one a reaction kind in the map's order: each shows the
 * kind's icon and how many people reacted with it.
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
        tab.setIcon(ModelMappers.getReactionIconRes(kind));
        tab.setText(String.valueOf(accounts == null ? 0 : accounts.size()));
    }
}
