package unnamed;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes a DiffingAdapter's list changes on to the adapter as item range notifications.
 */
public final class DiffUpdateCallback extends AdapterListUpdateCallback implements ListUpdateListener {
    public DiffUpdateCallback(RecyclerView.Adapter adapter) {
        super(adapter);
    }
}
