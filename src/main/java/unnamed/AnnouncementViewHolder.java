/*
 * Hides the space post bar for every feed item and otherwise keeps the behaviour of
 * PostViewHolder, which gets the same listener, reporter, tagger, user and item view; it also
 * stores the link processor factory it is given.
 */
package unnamed;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lansavio.mobile.R;
import com.lansavio.mobile.posts.HashTagger;
import com.lansavio.repository.feed.models.FeedItem;
import com.lansavio.repository.network.authapi.models.AuthenticatedUser;

public final class AnnouncementViewHolder extends PostViewHolder {
    public final LinkProcessorFactory linkProcessorFactory;

    public AnnouncementViewHolder(LinkProcessorFactory linkProcessorFactory, FeedEventListener eventListener, UsageReporter usageReporter, HashTagger hashTagger, AuthenticatedUser authenticatedUser, View itemView) {
        super(eventListener, usageReporter, hashTagger, authenticatedUser, itemView);
        // The null checks run after the super call because Java requires the superclass
        // constructor to come first.
        Intrinsics.checkNotNullParameter(linkProcessorFactory, "linkProcessorFactory");
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        Intrinsics.checkNotNullParameter(usageReporter, "usageReporter");
        Intrinsics.checkNotNullParameter(hashTagger, "hashTagger");
        Intrinsics.checkNotNullParameter(authenticatedUser, "authenticatedUser");

        this.linkProcessorFactory = linkProcessorFactory;
    }

    @Override
    public void updateSpacePostBar(FeedItem feedItem) {
        Intrinsics.checkNotNullParameter(feedItem, "feedItem");
            // requireViewById throws instead of returning null if the layout has no view with this
            // id.
            View spacePostBar = ViewCompat.requireViewById(itemView, R.id.space_post_bar);
            Intrinsics.checkNotNullExpressionValue(spacePostBar, "requireViewById<Space>(i\u2026iew, R.id.space_post_bar)");
            // GONE also removes the bar's space from the layout, whatever the feed item holds.
            spacePostBar.setVisibility(View.GONE);
    }
}
