/*
 * Reports the list to accessibility services as a collection: once the base class has filled in
 * the node, it counts rows from the owner's adapter state and sets a CollectionInfo with that row
 * count. The column count is given as 0 and the collection as not hierarchical.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

public class CollectionAccessibilityDelegate extends RecyclerAccessibilityDelegate {
    public final NavigationMenuHolder owner;

    public CollectionAccessibilityDelegate(NavigationMenuHolder owner, RecyclerView recyclerView) {
        super(recyclerView);
        this.owner = owner;
    }

    @Override
    public void onInitializeNodeInfo(View view, NodeInfoWrapper info) {
        super.onInitializeNodeInfo(view, info);
        AdapterState state = this.owner.adapterState;
        // A non-empty header counts as one row, followed by every item of view type 0.
        int rowCount = state.container.recyclerView.getChildCount() == 0 ? 0 : 1;
        // Example: a recycler with children and items of view types 0, 1, 0 gives 1 + 2 = 3 rows,
        // and an empty recycler with no items gives 0.
        int index = 0;
        while (index < state.container.itemAdapter.getItemCount()) {
            if (state.container.itemAdapter.getItemViewType(index) == 0) {
                rowCount++;
            }
            index++;
        }
        AccessibilityNodeInfo.CollectionInfo collectionInfo = AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, 0, false);
        info.info.setCollectionInfo(collectionInfo);
    }
}
