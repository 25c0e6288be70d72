/*
 * Base RecyclerView adapter that keeps its items in a ListenerRegistry and sends every list change
 * through it. The constructor wires an update callback and a QueueHolder listener into the
 * registry, along with a diff config whose executor falls back to a shared pool. submitList
 * handles a null list or a first list at once, with removal or insertion events. Any other change
 * goes to a DiffRunnable on that executor. getItemCount and getCurrentList both read the
 * registry's current list.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class DiffingAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {


    public final ListenerRegistry<T> differ;

    public DiffingAdapter(DiffUtil.ItemCallback<T> appContext) {
        QueueHolder queueHolder = new QueueHolder(this);
        Object executor = ListenerRegistry.DIRECT_EXECUTOR;
        DiffUpdateCallback diffUpdateCallback = new DiffUpdateCallback(this);
        DiffExecutorProvider diffExecutorProvider = new DiffExecutorProvider(appContext);
        // With no executor given, a two-thread pool is created once under LOCK and then reused by
        // every later adapter in the same case.
        if (diffExecutorProvider.executor == null) {
            synchronized (DiffExecutorProvider.LOCK) {
                if (DiffExecutorProvider.sharedExecutor == null) {
                    DiffExecutorProvider.sharedExecutor = Executors.newFixedThreadPool(2);
                }
            }
            diffExecutorProvider.executor = DiffExecutorProvider.sharedExecutor;
        }
        this.differ = new ListenerRegistry(diffUpdateCallback, new DiffConfig(null, diffExecutorProvider.executor, appContext));
        this.differ.listeners.add(queueHolder);
    }

    @Override
    public int getItemCount() {
        return this.differ.current.size();
    }

    public void submitList(List newList) {
        ListenerRegistry diff = this.differ;

        // The version is bumped on every call, even when the list is unchanged, and the new value
        // goes to the DiffRunnable together with both lists.
        int l = ++diff.version;
        List list = diff.pending;
        // Submitting the same instance that is already pending does nothing beyond the version
        // bump.
        if (newList != list) {
            List oldList = diff.current;
            if (newList == null) {
                // The pending list is non-null here because it differs from the null newList. For
                // example, clearing a pending list of 5 items reports onRemoved(0, 5).
                int itemCount = list.size();
                diff.pending = null;
                diff.current = Collections.emptyList();
                diff.config.onRemoved(0, itemCount);
                diff.dispatch(oldList, null);
                return;
            }
            // A first list skips diffing and reports every item as inserted, for example
            // onInserted(0, 8) for 8 items.
            if (list == null) {
                diff.pending = newList;
                diff.current = Collections.unmodifiableList(newList);
                diff.config.onInserted(0, newList.size());
                diff.dispatch(oldList, null);
                return;
            }
            ((Executor) diff.callbacks.executor).execute(new DiffRunnable(diff, list, newList, l, null));
        }
    }

    /**
     * Hook left empty for subclasses.
     */
    public void onCurrentListChanged(List oldList, List newList) {
    }

    /** The list the adapter shows now (read-only). */
    public List<T> getCurrentList() {
        return this.differ.getCurrentList();
    }
}
