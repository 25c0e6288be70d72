package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Size provider that always yields the size it was built with. Two resolvers are equal when their
 * sizes are equal.
 */
public final class RealSizeResolver implements SizeProvider {
    public final Size size;

    public RealSizeResolver(final Size size) {
        super();
        this.size = size;
    }

    @Override
    public Object getSize(final Continuation continuation) {
        return this.size;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof RealSizeResolver && RuntimeChecks.areEqual(this.size, ((RealSizeResolver)o).size));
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
