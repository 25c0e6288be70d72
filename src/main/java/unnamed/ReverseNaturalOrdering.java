/*
 * Comparator for descending order: compare asks the second value to compare itself to the first,
 * and reversed returns ascending natural order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Comparator;

public final class ReverseNaturalOrdering implements Comparator {
    public static final ReverseNaturalOrdering INSTANCE = new ReverseNaturalOrdering();

    @Override
    public final Comparator reversed() {
        return Comparator.naturalOrder();
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Comparable first = (Comparable) obj;
        Comparable second = (Comparable) obj2;
        // Null values are rejected before comparing.
        Intrinsics.checkNotNullParameter(first, "a");
        Intrinsics.checkNotNullParameter(second, "b");
        return second.compareTo(first);
    }
}
