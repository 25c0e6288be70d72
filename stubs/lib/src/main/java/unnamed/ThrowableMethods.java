package unnamed;

import java.lang.reflect.Method;

/**
 * Stands for Kotlin's internal holder of Throwable's reflective methods that SuppressedAdder calls:
 * Throwable.addSuppressed, or null where the runtime lacks it.
 */
public final class ThrowableMethods {
    public static final Method addSuppressed = find();

    private ThrowableMethods() {
    }

    private static Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
