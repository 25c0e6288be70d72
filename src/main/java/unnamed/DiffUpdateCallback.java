/*
 * Adapts the app's ListUpdateListener to AndroidX's AdapterListUpdateCallback, which turns each
 * call into the matching notifyItem… call on the wrapped adapter.
 */
package unnamed;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes a DiffingAdapter's list changes on to the adapter as item range notifications.
 */
public final class DiffUpdateCallback implements ListUpdateListener {
    private final AdapterListUpdateCallback delegate;

    public DiffUpdateCallback(RecyclerView.Adapter adapter) {
        // Positions and counts pass through unchanged, so they must already be adapter positions;
        // no offset is added.
        this.delegate = new AdapterListUpdateCallback(adapter);
    }

    @Override
    public void onInserted(int position, int count) {
        delegate.onInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        delegate.onRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        delegate.onMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        // The payload reaches the adapter's partial bind for the changed range.
        delegate.onChanged(position, count, payload);
    }
}
