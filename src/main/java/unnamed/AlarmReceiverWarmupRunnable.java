package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * Shared stateless instance that can be run any number of times.
 */
public final class AlarmReceiverWarmupRunnable implements Runnable {
    public static final AlarmReceiverWarmupRunnable INSTANCE = new AlarmReceiverWarmupRunnable();

    @Override
    public final void run() {
        // Only touches a static field of the receiver class.
        Class<?> i = AlarmManagerSchedulerBroadcastReceiver.class;
    }
}
