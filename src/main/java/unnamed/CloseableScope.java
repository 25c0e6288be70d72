package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;

public final class CloseableScope implements Closeable, CoroutineScopeOwner {

    public final ScopeContext context;

    public CloseableScope(ScopeContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public ScopeContext getCoroutineContext() {
        return context;
    }

    @Override
    public void close() {
        // Cancels the held context's jobs with no cause. The context is non-null by construction.
        CoroutineJobs.cancel(context, null, 1, null);
    }
}
