package unnamed;

/**
 * Hash step of a data class's hashCode (an outlined sequence): adds an int field's hash to the
 * running result and multiplies by the factor.
 */
public final class IntHashes {
    private IntHashes() {
    }

    public static int combine(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }
}
