/*
 * Wraps a Throwable as a LoadResult error case, with value-style equality, hashing and a readable
 * string form.
 */
package unnamed;

public final class ErrorState extends LoadResult {
    public final Throwable throwable;

    public ErrorState(Throwable th) {
        super(null);
        this.throwable = th;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        // After the identity and type checks, equality is decided by jP.c on the two throwables.
        return jP.c(this.throwable, errorState.throwable);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Requires a non-null throwable, since its hashCode is called directly.
        return this.throwable.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringBuilders.create("Error(throwable=").append(this.throwable).append(')').toString();
    }
}
