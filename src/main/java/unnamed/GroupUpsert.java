/*
 * Immutable value that pairs a nullable nextKey with a groupId, with field-based equality, hashing
 * and string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GroupUpsert {
    public final long groupId;
    public final String nextKey;

    public GroupUpsert(String str, long j) {
        this.nextKey = str;
        this.groupId = j;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupUpsert)) {
            return false;
        }
        GroupUpsert groupUpsert = (GroupUpsert) obj;
        if (!Intrinsics.areEqual(this.nextKey, groupUpsert.nextKey)) {
            return false;
        }
        return this.groupId == groupUpsert.groupId;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.nextKey;
        // A null nextKey hashes as 0, so nextKey null with groupId 5 gives 0 * 31 +
        // Long.hashCode(5) = 5. Both fields feed equals and the hash, so equal objects always hash
        // alike.
        int i = str == null ? 0 : str.hashCode();
        return Long.hashCode(this.groupId) + (i * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "PersonRemoteKey(nextKey=" + this.nextKey + ", groupId=" + this.groupId + ")";
    }
}
