/*
 * Background loop that waits for the next expired WatchdogTimeout and calls its timedOut method.
 * awaitTimeout is called while holding the WatchdogTimeout class lock. A null result means wait
 * again, and getting back the object stored in WatchdogTimeout.pool clears that field and ends the
 * thread.
 */
package unnamed;

public final class TimeoutWatchdog extends Thread {
    public TimeoutWatchdog() {
        super("Okio Watchdog");
        // As a daemon, this thread never keeps the process alive by itself.
        setDaemon(true);
    }

    @Override
    public void run() {
        while (true) {
            try {
                while (true) {
                    WatchdogTimeout timeout;
                    synchronized (WatchdogTimeout.class) {
                        timeout = WatchdogTimeout.companion.awaitTimeout();
                        if (timeout == WatchdogTimeout.pool) {
                            WatchdogTimeout.pool = null;
                            return;
                        }
                    }
                    if (timeout == null) {
                        continue;
                    }
                    // Called after leaving the synchronized block, so other code locking
                    // WatchdogTimeout.class is not held up while it runs.
                    timeout.timedOut();
                }
            } catch (InterruptedException e) {
                // keep waiting
            }
        }
    }
}
