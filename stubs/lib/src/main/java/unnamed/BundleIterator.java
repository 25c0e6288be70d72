package unnamed;

import java.util.Iterator;

/**
 * Stands for the measurement library's iterator over an ExtrasBundle: it walks the names of the
 * parameters in the wrapped bundle. The bundle is not changed through it.
 */
public final class BundleIterator implements Iterator<String> {
    private final Iterator<String> keys;

    public BundleIterator(ExtrasBundle extras) {
        this.keys = extras.bundle.keySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public String next() {
        return keys.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
