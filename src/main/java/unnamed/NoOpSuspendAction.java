package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

/**
 * Ignores every value and returns Unit.INSTANCE at once, without suspending.
 */
public final class NoOpSuspendAction implements FlowCollector {
    public static final NoOpSuspendAction INSTANCE = new NoOpSuspendAction();

    @Override
    public Object emit(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
