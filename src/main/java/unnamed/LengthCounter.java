package unnamed;

/**
 * The app's R8-outlined helper for sizing a StringBuilder: the length a value takes once appended
 * (null appends as "null"), added to the running total.
 */
public final class LengthCounter {
    private LengthCounter() {
    }

    public static int add(String value, int total) {
        return String.valueOf(value).length() + total;
    }
}
