package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.concurrent.Executor;

/**
 * Picks the executor a DiffingAdapter computes its diffs on: the one given, else the two-thread
 * pool that every adapter shares (created under LOCK by the first adapter that needs it).
 */
public final class DiffExecutorProvider {
    public static final Object LOCK = new Object();
    public static Executor sharedExecutor;

    public final DiffUtil.ItemCallback diffCallback;
    public Executor executor;

    public DiffExecutorProvider(DiffUtil.ItemCallback diffCallback) {
        this.diffCallback = diffCallback;
    }
}
