package unnamed;

import android.content.DialogInterface;

import com.lansavio.mobile.activityfeed.ActivityFeedFragment;
import com.lansavio.mobile.activityfeed.ActivityFeedFragment$onDeleteClicked$1$1;
import com.lansavio.mobile.infrastructure.mention.MentionHelpers;
import com.lansavio.repository.feed.models.FeedItem;

public final class DeleteConfirmListener
implements DialogInterface.OnClickListener {
    public final String contentDescription;
    public final ActivityFeedFragment fragment;
    public final FeedItem item;

    public DeleteConfirmListener(ActivityFeedFragment activityFeedFragment, FeedItem feedItem, String string2) {
        this.fragment = activityFeedFragment;
        this.item = feedItem;
        this.contentDescription = string2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        ActivityFeedFragment activityFeedFragment = this.fragment;
        FeedItem feedItem = this.item;
        String string2 = this.contentDescription;
        int n2 = ActivityFeedFragment.defaultPosition;
        KotlinChecks.checkNotNullParameter(activityFeedFragment, "");
        KotlinChecks.checkNotNullParameter(feedItem, "");
        KotlinChecks.checkNotNullParameter(string2, "$contentDescription");
        LifecycleHolder owner = activityFeedFragment.getViewLifecycleOwner();
        KotlinChecks.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        CoroutineLauncher.launch(MentionHelpers.getLifecycleCoroutineScope(owner), null, 0, new ActivityFeedFragment$onDeleteClicked$1$1(activityFeedFragment, feedItem, string2, null), 3, null);
    }
}
