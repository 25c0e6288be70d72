package unnamed;

import android.view.MenuItem;

import com.lansavio.mobile.R;
import com.lansavio.mobile.activityfeed.detail.FeedDetailFragment$onMenuItemSelected$1;
import com.lansavio.mobile.activityfeed.detail.FeedDetailFragment$onMenuItemSelected$2;
import com.lansavio.mobile.activityfeed.detail.FeedDetailFragment$onMenuItemSelected$3;
import com.lansavio.mobile.activityfeed.detail.FeedDetailFragment$onMenuItemSelected$4;
import com.lansavio.repository.feed.models.FeedItem;

/**
 * Menu listener bound to one fragment and one menu item.
 */
public final class FeedMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final FeedDetailFragmentBase fragment;
    public final MenuItem menuItem;

    public FeedMenuItemClickListener(FeedDetailFragmentBase fragment, MenuItem menuItem) {
        this.fragment = fragment;
        this.menuItem = menuItem;
    }

    /**
     * Dispatches on the captured item's id, not the argument. Returns true once an id is handled;
     * unknown ids return false so the click is left to other handling.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        FeedDetailFragmentBase this$0 = this.fragment;

        MenuItem $menuItem = this.menuItem;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($menuItem, "$menuItem");
        switch ($menuItem.getItemId()) {
            case R.id.action_delete:
                this$0.deleteFeedItem();
                break;
            case R.id.action_edit:
                FeedItem feedItem = (FeedItem) this$0.getViewModel().selectedItem.getValue();
                // With nothing selected, edit does nothing, yet the click still counts as handled.
                if (feedItem == null) {
                    break;
                }
                this$0.handleFeedItemAction(feedItem);
                break;
            case R.id.action_flag:
                // Flag, less, more and mute each launch their own suspend block with identical
                // launch arguments; only the block differs.
                CoroutineLauncher.launch(MentionHelper.resolveMention(this$0, "viewLifecycleOwner"), null, 0, new FeedDetailFragment$onMenuItemSelected$1(this$0, null), 3, null);
                break;
            case R.id.action_less:
                CoroutineLauncher.launch(MentionHelper.resolveMention(this$0, "viewLifecycleOwner"), null, 0, new FeedDetailFragment$onMenuItemSelected$4(this$0, null), 3, null);
                break;
            case R.id.action_more:
                CoroutineLauncher.launch(MentionHelper.resolveMention(this$0, "viewLifecycleOwner"), null, 0, new FeedDetailFragment$onMenuItemSelected$3(this$0, null), 3, null);
                break;
            case R.id.action_mute:
                CoroutineLauncher.launch(MentionHelper.resolveMention(this$0, "viewLifecycleOwner"), null, 0, new FeedDetailFragment$onMenuItemSelected$2(this$0, null), 3, null);
                break;
            default:
                return false;
        }
        return true;
    }
}
