package unnamed;

/**
 * A type with a single value, similar to the {@code void} keyword in Java.
 */
public final class VoidResult {

    public static final VoidResult INSTANCE = new VoidResult();

    @Override
    public String toString() {
        // Prints as the Kotlin Unit name, not this class's name.
        return "kotlin.Unit";
    }

}
