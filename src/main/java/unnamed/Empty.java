/*
 * Immutable event value holding a flag and a non-null alias. Equality, hashing and text form are
 * all derived from these two fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Empty extends FeaturedGroupEvent {
    public final boolean promptCustomizeTask;
    public final String alias;

    public Empty(boolean promptCustomizeTask, String alias) {
        // Rejecting a null alias here lets hashCode call alias.hashCode without a null check.
        Intrinsics.checkNotNullParameter(alias, "alias");
        this.promptCustomizeTask = promptCustomizeTask;
        this.alias = alias;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Empty)) {
            return false;
        }
        Empty empty = (Empty) obj;
        if (this.promptCustomizeTask != empty.promptCustomizeTask) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alias, empty.alias)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The flag counts as 1 or 0 and is weighted by 31. For example, true with an alias hash of
        // 5 gives 36.
        return ((this.promptCustomizeTask ? 1 : 0) * 31) + this.alias.hashCode();
    }

    @Override
    public String toString() {
        return "Empty(promptCustomizeTask=" + this.promptCustomizeTask + ", alias=" + this.alias + ")";
    }
}
