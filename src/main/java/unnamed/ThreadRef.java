package unnamed;

/**
 * Wraps a fixed thread, which getThread returns.
 */
public final class ThreadRef extends ThreadBase {
    public final Thread thread;

    public ThreadRef(Thread thread) {
        this.thread = thread;
    }

    @Override
    public Thread getThread() {
        return this.thread;
    }
}
