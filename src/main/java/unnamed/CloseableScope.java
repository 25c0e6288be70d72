/*
 * Coroutine scope that is also Closeable, so closing it cancels the Job held in its context; it
 * fits try-with-resources around coroutine work.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

import java.io.Closeable;

public final class CloseableScope implements Closeable, CoroutineScope {

    public final CoroutineContext context;

    public CloseableScope(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public void close() {
        // A null cause cancels with the default CancellationException.
        JobKt.cancel(context, null);
    }
}
