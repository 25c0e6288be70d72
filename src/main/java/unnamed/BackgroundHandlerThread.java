/*
 * Runs posted work on a thread at background priority and creates its Handler on that thread's
 * Looper the first time something is posted.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

public class BackgroundHandlerThread extends HandlerThread {

    public Handler mHandler;

    public BackgroundHandlerThread(String name) {
        super(name, Process.THREAD_PRIORITY_BACKGROUND);
    }

    public void post(Runnable action) {
        ensureHandler();
        mHandler.post(action);
    }

    /**
     * It is synchronized so that two first posts at the same time build only one Handler.
     * getLooper returns null until the thread has been started, so start() must come first.
     */
    public final synchronized void ensureHandler() {
        if (mHandler == null) {
            mHandler = new Handler(getLooper());
        }
    }
}
