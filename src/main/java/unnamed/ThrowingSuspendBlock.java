/*
 * FlowCollector that fails on every emission by rethrowing its stored throwable unchanged, whether
 * or not it is a checked exception.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class ThrowingSuspendBlock implements FlowCollector {

    public final Throwable exception;

    public ThrowingSuspendBlock(Throwable throwable) {
        exception = throwable;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // sneakyThrow never returns; the throw keyword here only gives this method no normal exit
        // path.
        throw sneakyThrow(exception);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
