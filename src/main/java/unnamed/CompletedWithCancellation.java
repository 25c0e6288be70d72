package unnamed;

/**
 * Pairs a result with its cancellation callback. Equality and hash both use both fields.
 */
public final class CompletedWithCancellation {
    public final Object result;
    public final CallbackSink onCancellation;

    public CompletedWithCancellation(Object result, CallbackSink onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof CompletedWithCancellation)) {
            return false;
        } else {
            CompletedWithCancellation that = (CompletedWithCancellation)other;
            if(!jP.c(this.result, that.result)) {
                return false;
            } else {
                return !jP.c(this.onCancellation, that.onCancellation)?false:true;
            }
        }
    }

    @Override
    public int hashCode() {
        // A null result hashes to 0. onCancellation is dereferenced, so a null callback throws.
        // Example: result hash 2, callback hash 5 gives 2 * 31 + 5 = 67.
        Object result = this.result;
        int resultHash;
        if(result == null) {
            resultHash = 0;
        } else {
            resultHash = result.hashCode();
        }

        return resultHash * 31 + this.onCancellation.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilders.newStringBuilder("CompletedWithCancellation(result=").append(this.result).append(", onCancellation=").append(this.onCancellation).append(')').toString();
    }
}
