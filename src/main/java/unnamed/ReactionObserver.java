/*
 * Updates a feed detail screen's reaction views from each summary it receives, using two values:
 * the user's own reaction and the total count. The count label shows only when someone has
 * reacted. The popover and any embedded prayer fragment are told the user's reaction. The react
 * button switches between a reacted look and a default one. Every view it touches is passed in at
 * construction, so one instance serves one bound layout.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.lansavio.mobile.R;
import com.lansavio.mobile.activityfeed.detail.ReactionSummary;
import com.lansavio.mobile.posts.PostSetupUtilitiesKt;
import com.lansavio.mobile.posts.prayer.PrayerPostFragment;
import com.lansavio.repository.feed.models.FeedItem;
import com.lansavio.repository.feed.models.reaction.ReactionKind;

/**
 * Shows a feed detail screen's reactions (FeedDetailViewModel.reactionSummary): the count label,
 * the user's own reaction on the react button and in the reaction popover, as the feed list's
 * post bar shows them, and on a prayer's content.
 */
public final class ReactionObserver implements ResultCallback2 {
    public final TextView countLabel;
    public final FeedDetailFragmentBase fragment;
    public final View root;
    public final MaterialButton reactionButton;
    public final ReactionPopover reactionPopover;

    public ReactionObserver(TextView countLabel, FeedDetailFragmentBase fragment, View root, MaterialButton reactionButton, ReactionPopover reactionPopover) {
        this.countLabel = countLabel;
        this.fragment = fragment;
        this.root = root;
        this.reactionButton = reactionButton;
        this.reactionPopover = reactionPopover;
    }

    @Override
    public void onResult(Object value) {
        ReactionSummary summary = (ReactionSummary) value;
        // A null summary leaves every view as it was.
        if (summary == null) {
            return;
        }
        ReactionKind myReaction = summary.getMyReaction();
        int total = summary.getTotalCount();
        this.countLabel.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
        if (total > 0) {
            // The latest reactor's name comes from the view model's current feed item; when the
            // item has not loaded yet, null is passed on.
            FeedItem item = this.fragment.getViewModel().getFeedItem().getValue();
            String alias = item == null ? null : item.getRecentReactionName();
            this.countLabel.setText(PostSetupUtilitiesKt.buildReactionsLabel(this.fragment, this.root, myReaction, total, alias));
        }
        this.reactionPopover.setReaction(myReaction);
        // A prayer's content shows whether the user has prayed for it.
        Fragment content = this.fragment.getChildFragmentManager().findFragmentById(R.id.feed_content);
        if (content instanceof PrayerPostFragment) {
            ((PrayerPostFragment) content).getPrayerViewModel().updateReaction(myReaction);
        }
        // With no reaction, the button falls back to the label_affirm text and the ic_like icon;
        // with a reaction, both follow its kind.
        int labelRes = myReaction != null ? ModelMappers.getReactionLabelRes(myReaction, true) : R.string.label_affirm;
        this.reactionButton.setText(this.root.getContext().getString(labelRes));
        int iconRes = myReaction != null ? ModelMappers.getReactionIconRes(myReaction) : R.drawable.ic_like;
        this.reactionButton.setIcon(ContextCompat.getDrawable(this.root.getContext(), iconRes));
        // One color serves as both text color and icon tint: blue once the user has reacted, gray
        // otherwise.
        int color = this.root.getContext().getColor(myReaction != null ? R.color.lansavioBlue : R.color.gray6);
        this.reactionButton.setTextColor(color);
        this.reactionButton.setIconTint(ColorStateList.valueOf(color));
    }
}
