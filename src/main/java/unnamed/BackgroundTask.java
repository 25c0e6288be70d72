package unnamed;

/**
 * kind records which constructor ran: 0 stores a Listener, 1 a TaskCallback. The name and enabled
 * arguments are not kept.
 */
public final class BackgroundTask extends Task {
    public final int kind;
    public final Object callback;

    public BackgroundTask(Listener onStart, String name, boolean enabled, String threadName, boolean daemon)
    {
        super(threadName, daemon);
        this.kind = 0;
        this.callback = onStart;
    }

    public BackgroundTask(String name, boolean enabled, String threadName, boolean daemon, TaskCallback callback)
    {
        super(threadName, daemon);
        this.kind = 1;
        this.callback = callback;
    }

    @Override
    public long execute()
    {
        // Always returns -1 after running the callback once.
        long nextTime = -1L;
        switch (kind) {
            case 0:
                ((Listener)callback).invoke();
                break;
            case 1:
            default:
                ((TaskCallback)callback).onResult(false, 2, 0);
                break;
        }
        return nextTime;
    }
}
