package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.posts.composer.PostEditorFragment;
import com.lansavio.repository.feed.models.Post;

public final class PostEditCallback implements ValueCallback2 {
    public final int variant;
    public final PrayerPostEditorFragment host;

    @Override
    public final void onResult(Object p0) {
        switch (variant) {
            case 0:
                {
                    PostEditorFragment fragment = this.host;
                    Post.Prayer prayer = (Post.Prayer) p0;
                    Intrinsics.checkNotNullParameter(fragment, "");
                    UsageTracker usageTracker = fragment.usageTracker;
                    UsageEvent event = UsageEvent.POST_SAVE_POST_EDITS;
                    ((UsageLogger) usageTracker).log(event);
                    AppNavigator navigator = NavigationHelper.findNavigator(fragment);
                    StackEntry previousEntry = navigator.getPreviousEntry();
                    if (previousEntry != null) {
                        StateHandle savedState = previousEntry.getSavedState();
                        if (savedState != null) {
                            savedState.set("edited_post_id", prayer);
                        }
                    }
                    navigator.popBackStack();
                    return;
                }
            default:
                {
                    PrayerPostEditorFragment host = this.host;
                    Boolean value = (Boolean) p0;
                    Intrinsics.checkNotNullParameter(host, "");
                    host.getViewModel().enabledState.update(value);
                    return;
                }
        }
    }

    public PostEditCallback(PrayerPostEditorFragment host, int variant) {
        this.variant = variant;
        this.host = host;
    }
}
