package unnamed;

import java.util.List;

/**
 * Hash step of a data class's hashCode (an outlined sequence): adds a nullable list's hash
 * (0 for null) to the running result and multiplies by the factor.
 */
public final class ListHashUtils {
    private ListHashUtils() {
    }

    public static int hashWith(List list, int result, int factor) {
        return (result + (list == null ? 0 : list.hashCode())) * factor;
    }
}
