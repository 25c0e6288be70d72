/*
 * Adds a suppressed exception through a reflected method when one is available and does nothing
 * when ThrowableMethods.addSuppressed is null. Also hands out a new DefaultPolicy on each
 * createPolicy call.
 */
package unnamed;

import java.lang.reflect.Method;

public class SuppressedAdder {
    public void addSuppressed(Throwable throwable, Throwable throwable1) {
        try {
            Method method = ThrowableMethods.addSuppressed;
            if(method != null) {
                method.invoke(throwable, throwable1);
            }
        }
        catch(Throwable thrown) {
            // The caught throwable, including a reflection exception such as
            // InvocationTargetException, is thrown as is rather than unwrapped.
            throw rethrow(thrown);
        }
    }

    public Policy createPolicy() {
        return new DefaultPolicy();
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
