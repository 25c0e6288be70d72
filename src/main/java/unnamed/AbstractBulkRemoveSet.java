/*
 * Set base whose removeAll picks its strategy by relative size, and whose retainAll rejects a null
 * argument before delegating to AbstractSet.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public abstract class AbstractBulkRemoveSet<E> extends AbstractSet<E> {

    @Override
    public boolean removeAll(Collection<?> c) {
        Objects.requireNonNull(c);
        // Only a Set argument larger than this set takes this path: with 3 elements here and 10 in
        // c, there are 3 contains lookups in c.
        if (c instanceof Set && c.size() > size()) {
            // Iterate over the smaller set and look each element up in the larger one.
            Iterator<E> iterator = iterator();
            boolean modified = false;
            while (iterator.hasNext()) {
                if (c.contains(iterator.next())) {
                    iterator.remove();
                    modified = true;
                }
            }
            return modified;
        }
        return SetUtils.removeAllFrom(this, c.iterator());
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return super.retainAll(Objects.requireNonNull(c));
    }
}
