/*
 * Result callback for NotificationsFragment whose behavior is fixed by kind at construction. Kind
 * 0 expects a Boolean and refreshes the notifications when it is true. Any other kind expects a
 * Long post id, navigates to that post, then records a navigation usage event. The fragment must
 * be non-null in both branches.
 */
package unnamed;

import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.notifications.NotificationsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsObserver implements ResultCallback2 {
    public final int kind;
    public final NotificationsFragment fragment;

    public NotificationsObserver(NotificationsFragment notificationsFragment, int i) {
        this.kind = i;
        this.fragment = notificationsFragment;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0: {
                NotificationsFragment fragment = this.fragment;
                Boolean shouldUpdate = (Boolean) obj;
                int defaultIndex = NotificationsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null Boolean fails this check and throws, rather than being treated as false.
                Intrinsics.checkNotNullExpressionValue(shouldUpdate, "shouldUpdate");
                if (shouldUpdate) {
                    fragment.refreshNotifications();
                }
                return;
            }
            default: {
                NotificationsFragment fragment = this.fragment;
                Long postId = (Long) obj;
                int defaultIndex = NotificationsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null post id is ignored, so neither navigation nor tracking happens. Tracking
                // runs after navigate and casts the tracker to DefaultUsageTracker, so any other
                // implementation would throw ClassCastException.
                if (postId != null) {
                    long longValue = postId;
                    SinglePostDirection direction = new SinglePostDirection(longValue);
                    SafeNavigation.navigate(FragmentNavigation.findNavController(fragment), direction, null);
                    UsageTracker tracker = fragment.usageTracker;
                    UsageEvent event = UsageEvent.NAVIGATION_VISIT_SINGLE_POST;
                    ((DefaultUsageTracker) tracker).track(event);
                }
                return;
            }
        }
    }
}
