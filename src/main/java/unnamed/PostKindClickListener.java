/*
 * A click listener that opens the activity feed's post composer, for either a regular post or a
 * for-sale post.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lansavio.mobile.activityfeed.ActivityFeedFragment;
import com.lansavio.repository.models.post.PostKind;

public final class PostKindClickListener implements View.OnClickListener {
    /**
     * An action of 0 selects REGULAR; any other value selects FOR_SALE.
     */
    public final int action;
    public final ActivityFeedFragment fragment;

    public PostKindClickListener(ActivityFeedFragment activityFeedFragment, int i) {
        this.action = i;
        this.fragment = activityFeedFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            ActivityFeedFragment fragment = this.fragment;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.openPostComposer(PostKind.REGULAR);
        } else {
            ActivityFeedFragment fragment = this.fragment;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.openPostComposer(PostKind.FOR_SALE);
        }
    }
}
