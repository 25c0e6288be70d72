/*
 * Immutable pair of two values with value equality: equals compares both fields null-safely, and
 * hashCode XORs their hashes, using 0 for null.
 */
package unnamed;

import java.util.Objects;

public class Pair5 {
    public final Object first;
    public final Object second;

    public Pair5(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        // This uses instanceof rather than an exact class check, so a subclass instance with equal
        // fields also compares equal.
        if (!(o instanceof Pair5)) {
            return false;
        }
        Pair5 other = (Pair5) o;
        return Objects.equals(other.first, this.first) && Objects.equals(other.second, this.second);
    }

    @Override
    public int hashCode() {
        int hash = (this.first == null) ? 0 : this.first.hashCode();
        // XOR is symmetric, so (a, b) and (b, a) hash alike, and a pair whose two hashes are equal
        // hashes to 0.
        return hash ^ ((this.second == null) ? 0 : this.second.hashCode());
    }

    @Override
    public String toString() {
        return StringBuilders.newStringBuilder("Pair{").append(this.first).append(" ").append(this.second).append("}").toString();
    }
}
