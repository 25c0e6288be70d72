/*
 * Returns the coroutine scope tied to a feed detail fragment's view lifecycle. It first checks
 * that the view lifecycle owner is non-null; if it is null, the check throws and uses message as
 * the exception text.
 */
package unnamed;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import com.lansavio.mobile.infrastructure.mention.MentionHelpers;

public abstract class MentionHelper {
    public static LifecycleCoroutineScope resolveMention(FeedDetailFragmentBase feedDetailFragmentBase, String message) {
        LifecycleOwner lifecycleOwner = feedDetailFragmentBase.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, message);
        return MentionHelpers.getLifecycleCoroutineScope(lifecycleOwner);
    }
}
