/*
 * Mutable holder pairing a weak reference with a count and an active flag. The referent can be
 * collected at any time, so get() may return null.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ReferenceHolder {
    public final WeakReference reference;
    public int count;
    public boolean active;

    public ReferenceHolder(WeakReference reference, int count, boolean active) {
        this.reference = reference;
        this.count = count;
        this.active = active;
    }
}
