package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import java.util.concurrent.CancellationException;

/**
 * Carries the collector it was created for. As a CancellationException, it reads as a cancellation
 * rather than a failure.
 */
public final class FlowAbortException extends CancellationException {
    public final FlowCollector collector;

    public FlowAbortException(FlowCollector value) {
        super("Flow was aborted, no more elements needed");
        this.collector = value;
    }

    // Used only for control flow, so no stack trace is captured
    @Override
    public Throwable fillInStackTrace() {
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
