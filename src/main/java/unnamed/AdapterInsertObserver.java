/*
 * One observer class serves two owners, chosen by the constructor through kind. For a
 * DiffListAdapter (kind 0), the first insertion sets the adapter's state restoration policy to
 * ALLOW and unregisters the observer, so it acts once. For a PostEditorFragment (kind 1), each
 * inserted item sends one usage event with kind "post" and mediaType "image".
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.posts.composer.PostEditorFragment;

public final class AdapterInsertObserver extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final Object owner;

    public AdapterInsertObserver(DiffListAdapter diffListAdapter) {
        this.kind = 0;
        this.owner = diffListAdapter;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.g
    public final void onItemRangeInserted(int i, int i2) {
        switch (this.kind) {
            case 1:
                // i2 is the inserted count: 3 items send three identical events, while 0 or a
                // negative count sends none.
                if (i2 > 0) {
                    int i3 = 0;
                    do {
                        i3++;
                        kotlin.Pair[] pair4Arr = new kotlin.Pair[2];
                        pair4Arr[0] = new kotlin.Pair("kind", "post");
                        pair4Arr[1] = new kotlin.Pair("mediaType", "image");
                        ((AnalyticsTracker) ((PostEditorFragment) this.owner).getSuggestionProvider()).trackWithProperties(UsageEvent.MEDIA_SHARING_STAGE_IMAGE, kotlin.collections.MapsKt.mapOf(pair4Arr));
                    } while (i3 < i2);
                    return;
                }
                return;
            // Because the observer unregisters itself, only the first insertion after registration
            // reaches this branch.
            default:
                ((DiffListAdapter) this.owner).setStateRestorationPolicy(androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy.ALLOW);
                ((DiffListAdapter) this.owner).unregisterAdapterDataObserver(this);
                return;
        }
    }

    public AdapterInsertObserver(PostEditorFragment postEditorFragment) {
        this.owner = postEditorFragment;
        this.kind = 1;
    }
}
