/*
 * A Task whose runOnce performs one of two fixed actions, picked by the constructor used: invoking
 * the stored Function0 or writing a ping on the stored Http2Connection.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.concurrent.Task;

/**
 * kind records which constructor ran: 0 stores a Function0, 1 a Http2Connection. The name and enabled
 * arguments are not kept.
 */
public final class BackgroundTask extends Task {
    public final int kind;
    public final Object callback;

    public BackgroundTask(Function0 onStart, String name, boolean enabled, String threadName, boolean daemon)
    {
        super(threadName, daemon);
        this.kind = 0;
        this.callback = onStart;
    }

    public BackgroundTask(String name, boolean enabled, String threadName, boolean daemon, Http2Connection callback)
    {
        super(threadName, daemon);
        this.kind = 1;
        this.callback = callback;
    }

    @Override
    public long runOnce()
    {
        // -1 tells the okhttp task queue not to schedule this task again.
        long nextTime = -1L;
        switch (kind) {
            case 0:
                ((Function0)callback).invoke();
                break;
            // Any kind other than 0 falls through to the ping case.
            case 1:
            default:
                ((Http2Connection)callback).writePing(false, 2, 0);
                break;
        }
        return nextTime;
    }
}
