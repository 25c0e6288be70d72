/*
 * Result callback bound to a PrayerPostEditorFragment, with variant choosing one of two
 * behaviours. Variant 0 takes the saved Post.Prayer, tracks a save-edits usage event, stores the
 * post under "edited_post_id" in the previous back stack entry's saved state and then pops back.
 * Any other variant takes a Boolean and sets it as the view model's save-button enabled value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.posts.composer.PostEditorFragment;
import com.lansavio.repository.feed.models.Post;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class PostEditCallback implements ResultCallback2 {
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
                    UsageReporter usageTracker = fragment.getSuggestionProvider();
                    UsageEvent event = UsageEvent.POST_SAVE_POST_EDITS;
                    usageTracker.track(event);
                    // findNavController needs the fragment to be hosted in a navigation graph,
                    // otherwise it throws.
                    NavController navigator = NavHostFragment.findNavController(fragment);
                    NavBackStackEntry previousEntry = navigator.getPreviousBackStackEntry();
                    // With no previous entry, the post is not handed back, but the back stack is
                    // still popped.
                    if (previousEntry != null) {
                        SavedStateHandle savedState = previousEntry.getSavedStateHandle();
                        if (savedState != null) {
                            // The result is stored before popBackStack so that the previous
                            // destination can read it when it becomes active again.
                            savedState.set("edited_post_id", prayer);
                        }
                    }
                    navigator.popBackStack();
                    return;
                }
            default:
                {
                    PrayerPostEditorFragment host = this.host;
                    // The cast accepts a Boolean or null; any other type throws
                    // ClassCastException.
                    Boolean value = (Boolean) p0;
                    Intrinsics.checkNotNullParameter(host, "");
                    host.getViewModel().getSaveButtonEnabled().setValue(value);
                    return;
                }
        }
    }

    public PostEditCallback(PrayerPostEditorFragment host, int variant) {
        this.variant = variant;
        this.host = host;
    }
}
