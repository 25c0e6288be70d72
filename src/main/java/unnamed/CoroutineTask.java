package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A {@link CoroutineTaskBase} that runs a {@link Continuation} in a coroutine.
 */
public final class CoroutineTask extends CoroutineTaskBase {

    /** The {@link Continuation}. */
    public final Continuation continuation;

    /**
     * Constructs a {@link CoroutineTask}.
     *
     * @param block The block to execute.
     */
    public CoroutineTask(final TaskContext lifecycle, final jE block) {
        super(lifecycle, false);
        this.continuation = jP.m(block, this, this);
    }

    /** {@inheritDoc} */
    @Override
    public void onDestroyView() {
        // The stored continuation starts here, when the view is destroyed, not at construction.
        CancellableStarter.start(continuation, this);
    }
}
