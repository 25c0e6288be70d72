package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.concurrent.Executor;

/**
 * How a DiffingAdapter diffs its lists: results are applied on mainThreadExecutor (the main thread
 * when null), diffs are computed on executor and items compared with diffCallback.
 */
public final class DiffConfig {
    public final Executor mainThreadExecutor;
    public final Executor executor;
    public final DiffUtil.ItemCallback diffCallback;

    public DiffConfig(Executor mainThreadExecutor, Executor executor, DiffUtil.ItemCallback diffCallback) {
        this.mainThreadExecutor = mainThreadExecutor;
        this.executor = executor;
        this.diffCallback = diffCallback;
    }
}
