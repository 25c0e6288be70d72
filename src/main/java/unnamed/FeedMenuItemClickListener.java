/*
 * Handles the menu of a feed detail screen. Each instance is bound to one MenuItem and acts on
 * that item's id. Delete and edit call the fragment directly, while flag, less, more and mute each
 * run a menu action in a coroutine tied to the fragment's view lifecycle. It returns true for
 * these six ids and false otherwise, so other handlers can take the click.
 */
package unnamed;

import android.view.MenuItem;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.lansavio.mobile.R;
import com.lansavio.mobile.activityfeed.detail.FlagFeedItemMenuAction;
import com.lansavio.mobile.activityfeed.detail.MuteAccountMenuAction;
import com.lansavio.mobile.activityfeed.detail.MoreFromDestinationMenuAction;
import com.lansavio.mobile.activityfeed.detail.LessFromDestinationMenuAction;
import com.lansavio.repository.feed.models.FeedItem;

public final class FeedMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final FeedDetailFragmentBase fragment;
    /**
     * The item captured at construction, not the one passed to onMenuItemClick, decides the
     * action.
     */
    public final MenuItem menuItem;

    public FeedMenuItemClickListener(FeedDetailFragmentBase fragment, MenuItem menuItem) {
        this.fragment = fragment;
        this.menuItem = menuItem;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        FeedDetailFragmentBase this$0 = this.fragment;

        MenuItem $menuItem = this.menuItem;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($menuItem, "$menuItem");
        // The menuItem argument is ignored; the switch uses the captured item's id.
        switch ($menuItem.getItemId()) {
            case R.id.action_delete:
                this$0.deleteFeedItem();
                break;
            case R.id.action_edit:
                FeedItem feedItem = (FeedItem) this$0.getViewModel().getFeedItem().getValue();
                // With no feed item loaded, edit does nothing, yet the click is still reported as
                // handled.
                if (feedItem == null) {
                    break;
                }
                this$0.handleFeedItemAction(feedItem);
                break;
            case R.id.action_flag:
                // Launched in the view's lifecycle scope, so the action is cancelled when the
                // fragment's view is destroyed; getViewLifecycleOwner throws if the view doesn't
                // exist yet.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FlagFeedItemMenuAction(this$0).execute(continuation));
                break;
            case R.id.action_less:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LessFromDestinationMenuAction(this$0).execute(continuation));
                break;
            case R.id.action_more:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new MoreFromDestinationMenuAction(this$0).execute(continuation));
                break;
            case R.id.action_mute:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new MuteAccountMenuAction(this$0).execute(continuation));
                break;
            default:
                // An unknown id returns false so the menu can pass the click on.
                return false;
        }
        return true;
    }
}
