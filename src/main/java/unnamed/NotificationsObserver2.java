/*
 * Callback shared by two notification-screen observers, chosen by classId: 0 receives the loaded
 * notification list and any other value receives an error flag. Both paths act on the given
 * NotificationsFragment, updating its adapter, progress bar, swipe-to-refresh layout and empty or
 * error views, and they null-check each of these before use.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lansavio.mobile.R;
import com.lansavio.mobile.home.HomeActivity;
import com.lansavio.mobile.infrastructure.mention.MentionHelpers;
import com.lansavio.mobile.notifications.NotificationsFragment;
import com.lansavio.mobile.notifications.NotificationsFragment$setupViewModelObservers$1$1;

import java.util.List;

public final class NotificationsObserver2 implements ResultCallback2 {
    /**
     * 0 selects the list handler; any other value selects the error handler.
     */
    public final int classId;
    public final NotificationsFragment fragment;

    @Override
    public final void onResult(Object obj) {
        switch (this.classId) {
            case 0:
                NotificationsFragment notificationsFragment = this.fragment;
                List notifications = (List) obj;
                int defaultIndex = NotificationsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(notificationsFragment, "this$0");
                DiffingAdapter differingAdapter = notificationsFragment.adapter;
                List currentList;
                // Evaluated before submitList, so it looks at the list shown so far: with no
                // adapter or an empty current list the coroutine is launched in the view lifecycle
                // scope, and once a non-empty list is shown later updates skip it.
                if (differingAdapter == null || (currentList = differingAdapter.differ.currentList) == null || currentList.isEmpty()) {
                    LifecycleOwner lifecycleOwner = notificationsFragment.getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
                    CoroutineLauncher.launch$default(MentionHelpers.getLifecycleCoroutineScope(lifecycleOwner), null, 0, new NotificationsFragment$setupViewModelObservers$1$1(notificationsFragment, null), 3, null);
                }
                DiffingAdapter differingAdapter2 = notificationsFragment.adapter;
                if (differingAdapter2 != null) {
                    Intrinsics.checkNotNullExpressionValue(notifications, "notifications");
                    // The adapter gets ListUtils.toList of the notifications rather than the
                    // observed list object.
                    differingAdapter2.submitList(ListUtils.toList(notifications));
                }
                // Loading state is cleared in turn: hideProgress, recycler shown (0), progress bar
                // hidden (8) and refresh spinner stopped.
                FontLoader.hideProgress(notificationsFragment);
                View recyclerView = notificationsFragment.recyclerView;
                if (recyclerView != null) {
                    recyclerView.setVisibility(0);
                }
                View view = notificationsFragment.progressBar;
                if (view != null) {
                    view.setVisibility(8);
                }
                SwipeRefreshLayout swipeRefreshLayout = notificationsFragment.swipeRefreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                HostActivity hostActivity = notificationsFragment.getActivity();
                HomeActivity homeActivity = hostActivity instanceof HomeActivity ? (HomeActivity) hostActivity : null;
                TextView textView = null;
                if (homeActivity != null) {
                }
                View view2 = notificationsFragment.emptyView;
                if (view2 != null) {
                    textView = (TextView) view2.findViewById(R.id.label_empty_notifications);
                }
                // The empty label shows only for an empty list; it is looked up inside emptyView
                // and left untouched if either is missing.
                if (textView != null) {
                    textView.setVisibility(notifications.isEmpty() ? 0 : 8);
                }
                // Runs last, after the views have been updated.
                notificationsFragment.onNotificationsLoaded();
                return;
            default:
                NotificationsFragment notificationsFragment2 = this.fragment;
                Boolean error = (Boolean) obj;
                int defaultIndex2 = NotificationsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(notificationsFragment2, "this$0");
                // A null error value fails this check.
                Intrinsics.checkNotNullExpressionValue(error, "error");
                // Only true acts; false leaves the screen as it is.
                if (error.booleanValue()) {
                    String label = notificationsFragment2.getString(R.string.label_notification_error);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.label_notification_error)");
                    String message = notificationsFragment2.getFormattedString(R.string.label_error, label);
                    ErrorFragment errorFragment = new ErrorFragment();
                    Bundle bundle = new Bundle();
                    // With a null message the ErrorFragment gets an empty argument bundle.
                    if (message != null) {
                        bundle.putCharSequence("message_key", message);
                    }
                    errorFragment.setArguments(bundle);
                    // The error fragment replaces the container_notifications content, then the
                    // progress bar and refresh spinner are stopped; the recycler view is not
                    // changed here.
                    FontLoader.replaceFragment(notificationsFragment2, R.id.container_notifications, errorFragment);
                    View view3 = notificationsFragment2.progressBar;
                    if (view3 != null) {
                        view3.setVisibility(8);
                    }
                    SwipeRefreshLayout swipeRefreshLayout2 = notificationsFragment2.swipeRefreshLayout;
                    if (swipeRefreshLayout2 != null) {
                        swipeRefreshLayout2.setRefreshing(false);
                    }
                }
                return;
        }
    }

    public NotificationsObserver2(NotificationsFragment notificationsFragment, int i2) {
        this.classId = i2;
        this.fragment = notificationsFragment;
    }
}
