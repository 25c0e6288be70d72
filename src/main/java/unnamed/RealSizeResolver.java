/*
 * Coil SizeResolver that always answers with the one Size given at construction. Equality and
 * hashing follow that size.
 */
package unnamed;
import coil.size.Size;
import coil.size.SizeResolver;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

public final class RealSizeResolver implements SizeResolver {
    public final Size size;

    public RealSizeResolver(final Size size) {
        super();
        this.size = size;
    }

    /**
     * Returns the size immediately without suspending, so the continuation is never used.
     */
    @Override
    public Object size(final Continuation continuation) {
        return this.size;
    }

    @Override
    public boolean equals(final Object o) {
        // Two resolvers are equal when their sizes are equal, even if they are different objects.
        return this == o || (o instanceof RealSizeResolver && Intrinsics.areEqual(this.size, ((RealSizeResolver)o).size));
    }

    @Override
    public int hashCode() {
        return this.size.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("RealSizeResolver(size=");
        sb.append(this.size);
        sb.append(')');
        return sb.toString();
    }
}
