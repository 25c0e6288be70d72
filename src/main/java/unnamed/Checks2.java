/*
 * Static checks that throw with descriptive messages when a map entry holds a null, a count is
 * negative, or remove is called without a preceding next.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

public abstract class Checks2 {
    /**
     * The key is checked first, so a null key with a null value reports "null key in entry:
     * null=null".
     */
    public static void checkEntry(Object object, Object object2) {
        if (object == null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("null key in entry: null=");
            stringBuilder.append(object2);
            throw new NullPointerException(stringBuilder.toString());
        } else if (object2 == null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("null value in entry: ");
            stringBuilder.append(object);
            stringBuilder.append("=null");
            throw new NullPointerException(stringBuilder.toString());
        }
    }

    @CanIgnoreReturnValue
    public static int checkNonNegative(int n, String string) {
        if (n < 0) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(string);
            stringBuilder.append(" cannot be negative but was: ");
            stringBuilder.append(n);
            throw new IllegalArgumentException(stringBuilder.toString());
        }
        return n;
    }

    /**
     * The caller passes whether a remove is allowed right now; false throws IllegalStateException.
     */
    public static void checkRemoveState(boolean bl) {
        if (bl) {
            return;
        }
        throw new IllegalStateException("no calls to next() since the last call to remove()");
    }
}
