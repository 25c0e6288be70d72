/*
 * Handles taps on ActivityFeedFragment controls, and the action code fixed at construction picks
 * the behavior. Code 0 navigates the fragment's NavController to a fixed onboarding web URI
 * through an OpenUriAction. Code 1 opens the post composer for media posts, and every other code
 * opens it for announcements. Because one class serves several buttons, each view gets its own
 * instance with a different code.
 */
package unnamed;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.view.View;

import com.lansavio.mobile.activityfeed.ActivityFeedFragment;
import com.lansavio.repository.models.post.PostKind;

public final class ActivityFeedClickListener implements View.OnClickListener {
    public final ActivityFeedFragment fragment;
    /**
     * Selects the branch in onClick: 0 for the onboarding link, 1 for a media post, and any other
     * value for an announcement.
     */
    public final int action;

    public ActivityFeedClickListener(ActivityFeedFragment activityFeedFragment, int i) {
        this.action = i;
        this.fragment = activityFeedFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ActivityFeedFragment activityFeedFragment = this.fragment;
        switch (i) {
            case 0:
                i = ActivityFeedFragment.defaultPosition;
                Intrinsics.checkNotNullParameter(activityFeedFragment, "this$0");
                // Navigation goes through the NavHostFragment that hosts this fragment, so the
                // fragment must sit inside a navigation host when the tap arrives, or
                // findNavController throws.
                NavController findNavController = NavHostFragment.findNavController(activityFeedFragment);
                Uri parse = Uri.parse("https://community.example/?onboarding=true");
                Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                CompatUtils.navigateWithDirections(findNavController, new OpenUriAction(parse, null), null);
                return;
            case 1:
                i = ActivityFeedFragment.defaultPosition;
                Intrinsics.checkNotNullParameter(activityFeedFragment, "this$0");
                activityFeedFragment.openPostComposer(PostKind.MEDIA);
                return;
            // The default branch takes 2 and every other unexpected code, so an unknown code opens
            // the announcement composer rather than doing nothing.
            default:
                i = ActivityFeedFragment.defaultPosition;
                Intrinsics.checkNotNullParameter(activityFeedFragment, "this$0");
                activityFeedFragment.openPostComposer(PostKind.ANNOUNCEMENT);
                return;
        }
    }
}
