package unnamed;

import com.lansavio.mobile.infrastructure.mention.MentionHelpers;

public abstract class MentionHelper {
    /**
     * The scope follows the fragment's lifecycle owner, not the fragment itself.
     */
    public static LifecycleScope resolveMention(FeedDetailFragmentBase feedDetailFragmentBase, String message) {
        ScopeOwner lifecycleOwner = feedDetailFragmentBase.getLifecycleOwner();
        Intrinsics.i(lifecycleOwner, message);
        return MentionHelpers.getLifecycleCoroutineScope(lifecycleOwner);
    }
}
