/*
 * Static helpers for sets: removing many elements at once, spreading hash bits, hashing a set
 * regardless of order, and building an intersection view.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class SetUtils {
	
    public static boolean removeAllFrom(
            final Set<?> set, final Iterator<?> iterator) {
        boolean changed = false;
        while (iterator.hasNext()) {
            // remove is evaluated before ||, so every element is removed even after changed is
            // already true.
            changed = set.remove(iterator.next()) || changed;
        }
        return changed;
    }

    public static int smear(int hash) {
        // Multiplies, rotates left 15 bits, and multiplies again to spread low-bit differences
        // across the int. Because null hashes as 0, smearedHash(null) is 0.
        return 461845907 * Integer.rotateLeft(hash * -862048943, 15);
    }

    public static int smearedHash(@NullableDecl Object o) {
        return smear((o == null) ? 0 : o.hashCode());
    }

	public static int hashUnordered(Set<?> set) {
        int hash = 0;
        for (Object element : set) {
            // The sum wraps on overflow and is independent of iteration order. Null elements add
            // 0.
            hash = ~~(hash + (element != null ? element.hashCode() : 0));
        }
        return hash;
    }

	public static SetViewBase combine(
            Set<?> set1, Set<?> set2) {
        Objects.requireNonNull(set1, "set1");
        Objects.requireNonNull(set2, "set2");
        // Both sets are checked for null before the view is built over them.
        return new IntersectionView(set1, set2);
    }
}
