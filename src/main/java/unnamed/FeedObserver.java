/*
 * Applies values passed to onResult to an ActivityFeedFragment, and the constructor's int picks
 * the branch. Type 0 turns a possibly null FeaturedGroup into the group shortcut list. Any other
 * type treats the value as a trigger to reset the feed list and refresh its adapter.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.lansavio.mobile.activityfeed.ActivityFeedFragment;
import com.lansavio.repository.models.featuredgroup.FeaturedGroup;

public final class FeedObserver implements ResultCallback2 {
    /**
     * Branch selector; every value except 0 takes the default branch.
     */
    public final int type;
    public final ActivityFeedFragment fragment;

    @Override
    public final void onResult(Object obj) {
        switch (this.type) {
            case 0:
                ActivityFeedFragment activityFeedFragment = this.fragment;
                FeaturedGroup featuredGroup = (FeaturedGroup) obj;
                int i = ActivityFeedFragment.defaultPosition;
                jP.j(activityFeedFragment, "");
                // A null group clears the shortcuts with an empty list; otherwise the adapter gets
                // a one-item list holding only the group's group field.
                if (featuredGroup == null) {
                    activityFeedFragment.groupShortcutAdapter.setItems(EmptyCollections.EMPTY_LIST);
                    return;
                } else {
                    activityFeedFragment.groupShortcutAdapter.setItems(MiscUtils.singletonListOf(featuredGroup.group));
                    return;
                }
            default:
                ActivityFeedFragment activityFeedFragment2 = this.fragment;
                Boolean bool = (Boolean) obj;
                int i2 = ActivityFeedFragment.defaultPosition;
                jP.j(activityFeedFragment2, "");
                RecyclerView recyclerView = activityFeedFragment2.feedList;
                if (recyclerView != null) {
                    // Called with 0 only when the feed list view exists; a missing view just skips
                    // this step.
                    recyclerView.j0(0);
                }
                DiffListAdapter diffListAdapter = activityFeedFragment2.activityFeedAdapter;
                if (diffListAdapter != null) {
                    diffListAdapter.refresh();
                    Holder2 entry = FragmentNavigation.controllerOf(activityFeedFragment2).getPreviousEntry();
                    if (entry != null) {
                        SavedState savedState = entry.getSavedState();
                        if (savedState != null) {
                            Boolean wasDeleted = (Boolean) savedState.get("WAS_FEED_ITEM_DELETED");
                        }
                    }
                    return;
                }
                // With no adapter set, jP.H receives the field name, and throw null then raises a
                // NullPointerException, so this path never returns normally.
                jP.H("activityFeedAdapter");
                throw null;
        }
    }

    public FeedObserver(ActivityFeedFragment activityFeedFragment, int i) {
        this.type = i;
        this.fragment = activityFeedFragment;
    }
}
