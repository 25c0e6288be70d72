package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Ignores every value and returns VoidResult.INSTANCE at once, without suspending.
 */
public final class NoOpSuspendAction implements Collector {
    public static final NoOpSuspendAction INSTANCE = new NoOpSuspendAction();

    @Override
    public Object emit(Object value, Continuation continuation) {
        return VoidResult.INSTANCE;
    }
}
