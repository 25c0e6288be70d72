package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class ExecutorCompat {
    /**
     * Null when setRemoveOnCancelPolicy cannot be found at runtime. Check for null before invoking
     * it.
     */
    public static final Method removeOnCancelMethod;

    static {
        // use reflection for:
        // public void setRemoveOnCancelPolicy (boolean value)
        Method method = null;
        try {
            method =
                    ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", Boolean.TYPE);
        } catch (Throwable ignored) {
            // ignored, the method stays null
        }
        // Assigned exactly once, whether or not the lookup succeeded.
        removeOnCancelMethod = method;
    }
}
