/*
 * One diff job bound to a ListenerRegistry. run computes a DiffUtil result with the registry's
 * item callback, handling null items itself, then posts a task to registry.mainThreadExecutor.
 * That task reads and writes the registry's shared version, current, pending and config. Only the
 * last of several queued jobs applies its result, because each older job fails the version check.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.Collections;
import java.util.List;

/**
 * Computes the diff from oldList to newList off the main thread, then applies it on the registry's
 * main thread executor, unless a newer list was submitted meanwhile (its version moved on).
 * commitCallback, if given, runs once the new list is applied.
 */
public final class DiffRunnable implements Runnable {
    private final ListenerRegistry registry;
    private final List oldList;
    private final List newList;
    /**
     * The registry's version when this job was submitted, compared with registry.version again
     * before anything is applied.
     */
    private final int version;
    private final Runnable commitCallback;

    public DiffRunnable(ListenerRegistry registry, List oldList, List newList, int version, Runnable commitCallback) {
        this.registry = registry;
        this.oldList = oldList;
        this.newList = newList;
        this.version = version;
        this.commitCallback = commitCallback;
    }

    @Override
    public void run() {
        final DiffUtil.ItemCallback itemCallback = registry.callbacks.diffCallback;
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                Object oldItem = oldList.get(oldItemPosition);
                Object newItem = newList.get(newItemPosition);
                // Two nulls count as the same item, and a null beside a non-null never does. For
                // old [null, A] and new [null, B], positions 0 and 0 match.
                if (oldItem != null && newItem != null) {
                    return itemCallback.areItemsTheSame(oldItem, newItem);
                }
                return oldItem == null && newItem == null;
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                Object oldItem = oldList.get(oldItemPosition);
                Object newItem = newList.get(newItemPosition);
                if (oldItem != null && newItem != null) {
                    return itemCallback.areContentsTheSame(oldItem, newItem);
                }
                // DiffUtil asks about contents only for pairs that areItemsTheSame accepted, so a
                // null paired with a non-null cannot arrive here, and the AssertionError marks
                // that rule.
                if (oldItem == null && newItem == null) {
                    return true;
                }
                throw new AssertionError();
            }

            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                Object oldItem = oldList.get(oldItemPosition);
                Object newItem = newList.get(newItemPosition);
                // Two nulls are equal in content, so DiffUtil never asks them for a payload. Only
                // non-null pairs are expected here.
                if (oldItem != null && newItem != null) {
                    return itemCallback.getChangePayload(oldItem, newItem);
                }
                throw new AssertionError();
            }
        });
        registry.mainThreadExecutor.execute(() -> {
            // For example, if this job carries version 3 and a later submission has raised
            // registry.version to 4, this result is dropped and the newer job applies its own.
            if (registry.version != version) {
                return;
            }
            // The previous list is kept so it can be passed to registry.dispatch after the swap.
            List previousList = registry.current;
            registry.pending = newList;
            // Both fields are set before any update is dispatched, so anything reading
            // registry.current from the listener callbacks already sees the new list.
            registry.current = Collections.unmodifiableList(newList);
            final ListUpdateListener config = registry.config;
            // Each insert, remove, move and change is forwarded to the registry's listener, with
            // positions in the old and new lists as DiffUtil computed them.
            result.dispatchUpdatesTo(new ListUpdateCallback() {
                @Override
                public void onInserted(int position, int count) {
                    config.onInserted(position, count);
                }

                @Override
                public void onRemoved(int position, int count) {
                    config.onRemoved(position, count);
                }

                @Override
                public void onMoved(int fromPosition, int toPosition) {
                    config.onMoved(fromPosition, toPosition);
                }

                @Override
                public void onChanged(int position, int count, Object payload) {
                    config.onChanged(position, count, payload);
                }
            });
            // Runs only after every update has been dispatched, handing over the replaced list and
            // the optional commitCallback.
            registry.dispatch(previousList, commitCallback);
        });
    }
}
