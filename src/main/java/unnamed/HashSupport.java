package unnamed;

/**
 * Shared step of the generated hashCode methods: adds the hash of one more field to the running
 * hash and multiplies by the factor for the next field.
 */
public final class HashSupport {
    private HashSupport() {
    }

    /** (hashSoFar + value.hashCode()) * factor; value must not be null. */
    public static int combine(String value, int hashSoFar, int factor) {
        return (hashSoFar + value.hashCode()) * factor;
    }
}
