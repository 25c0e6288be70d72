/*
 * Weak reference to a Throwable compared by object identity, with the identity hash taken at
 * construction so hashCode stays stable after the referent is cleared.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class IdentityWeakReference extends WeakReference {
    public final int identityHash;

    public IdentityWeakReference(Throwable var1, ReferenceQueue var2) {
        super(var1, var2);
        this.identityHash = System.identityHashCode(var1);
    }

    @Override
    public final boolean equals(Object var1) {
        if (var1 != null && var1.getClass() == IdentityWeakReference.class) {
            if (this == var1) {
                return true;
            } else {
                IdentityWeakReference var2 = (IdentityWeakReference) var1;
                // Once both referents are cleared, both get() calls return null, so equal identity
                // hashes alone make two references equal.
                if (this.identityHash == var2.identityHash && this.get() == var2.get()) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.identityHash;
    }
}
