/*
 * Abstract Kotlin-compatible mutable set whose size comes from the subclass's count method.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMutableSet;
import java.util.AbstractSet;

public abstract class CountedSet extends AbstractSet implements KMutableSet {
    @Override
    public final int size() {
        return this.count();
    }

    public abstract int count();
}
