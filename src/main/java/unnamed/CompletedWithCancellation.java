/*
 * Immutable pair of a result and a cancellation callback, compared, hashed and printed field by
 * field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class CompletedWithCancellation {
    public final Object result;
    public final Function1 onCancellation;

    public CompletedWithCancellation(Object result, Function1 onCancellation) {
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
            // Intrinsics.areEqual is a null-safe equals, so two null results count as equal.
            if(!Intrinsics.areEqual(this.result, that.result)) {
                return false;
            } else {
                return !Intrinsics.areEqual(this.onCancellation, that.onCancellation)?false:true;
            }
        }
    }

    @Override
    public int hashCode() {
        Object result = this.result;
        int resultHash;
        // A null result contributes 0 to the hash.
        if(result == null) {
            resultHash = 0;
        } else {
            resultHash = result.hashCode();
        }

        // Example: result hash 5 and callback hash 7 give 5 * 31 + 7 = 162; onCancellation must be
        // non-null for this call to succeed.
        return resultHash * 31 + this.onCancellation.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("CompletedWithCancellation(result=").append(this.result).append(", onCancellation=").append(this.onCancellation).append(')').toString();
    }
}
