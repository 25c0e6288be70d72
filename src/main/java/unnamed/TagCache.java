/*
 * String-keyed store in which the first value put for a key is kept and returned from then on.
 * Every map access is synchronized on the map itself.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class TagCache {
    public final Map values = new HashMap<>();
    /**
     * Volatile, so a value set on one thread is seen by putIfAbsent on other threads.
     */
    public volatile boolean closed = false;

    public Object get(String key) {
        Map map = this.values;
        if (map == null) {
            return null;
        }
        synchronized (map) {
            return this.values.get(key);
        }
    }

    public Object putIfAbsent(String key, Object value) {
        Object existing;
        synchronized (this.values) {
            existing = this.values.get(key);
            if (existing == null) {
                this.values.put(key, value);
            }
        }
        // The result is the stored value, which is the argument when the key was absent or mapped
        // to null.
        Object result = existing == null ? value : existing;
        // Once closed, a stored Closeable is closed right away.
        if (this.closed && result instanceof Closeable) {
            try {
                ((Closeable)result).close();
            }
            catch (IOException iOException) {
                // A failed close is wrapped in an unchecked exception.
                throw new RuntimeException(iOException);
            }
        }
        return result;
    }

    public void clear() {
    }
}
