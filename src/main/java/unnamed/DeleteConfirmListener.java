/*
 * Click handler for a delete confirmation dialog in the activity feed. It keeps the fragment, the
 * feed item and a content description, and when clicked it hands the item and description to the
 * fragment's onDeleteClicked. The dialog instance and the index of the clicked button are ignored,
 * so any button wired to this listener triggers the delete.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;

import com.lansavio.mobile.activityfeed.ActivityFeedFragment;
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
        // All three captured values must be non-null, or the click fails before any delete starts.
        Intrinsics.checkNotNullParameter(activityFeedFragment, "");
        Intrinsics.checkNotNullParameter(feedItem, "");
        Intrinsics.checkNotNullParameter(string2, "$contentDescription");
        // For a Fragment, getViewLifecycleOwner throws IllegalStateException when the fragment has
        // no view. This line therefore stops the delete if the dialog outlives the fragment's
        // view.
        LifecycleOwner owner = activityFeedFragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        activityFeedFragment.onDeleteClicked(feedItem, string2);
    }
}
