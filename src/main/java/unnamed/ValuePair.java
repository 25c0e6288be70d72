/*
 * A serializable pair of two nullable values with value equality, printed as (first, second).
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ValuePair implements Serializable {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ValuePair) {
                ValuePair other = (ValuePair) o;
                // Both components are compared with areEqual, so nulls in the same position match
                // each other.
                if (Intrinsics.areEqual(first, other.first) && Intrinsics.areEqual(second, other.second)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object first = this.first;
        // A null component hashes as 0, and the result is 31 times the hash of first plus the hash
        // of second. Example: component hashes 2 and 3 give 2 * 31 + 3 = 65, while the swapped
        // pair gives 3 * 31 + 2 = 95.
        int i = (first != null ? first.hashCode() : 0) * 31;
        Object second = this.second;
        return i + (second != null ? second.hashCode() : 0);
    }
}
