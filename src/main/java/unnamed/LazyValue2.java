/*
 * A provider that calls its wrapped provider at most once and caches the result, using
 * double-checked locking on volatile fields.
 */
package unnamed;

import com.google.firebase.inject.Provider;

public class LazyValue2 implements Provider {
    /**
     * A private sentinel instead of null lets a null result be cached as well.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object value = UNINITIALIZED;
    public volatile Provider initializer;

    public LazyValue2(Provider f) {
        this.initializer = f;
    }

    @Override
    public Object get() {
        Object v = value;
        if (v == UNINITIALIZED) {
            synchronized (this) {
                v = value;
                if (v == UNINITIALIZED) {
                    value = v = initializer.get();
                    // Dropping the initializer after its one use releases whatever it refers to.
                    initializer = null;
                }
            }
        }
        return v;
    }
}
