/*
 * Value pair of a non-null person id and a group id, with equality, hashing and text form all
 * derived from both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GroupToPerson {
    public final String personId;
    public final long groupId;

    public GroupToPerson(String var1, long var2) {
        super();
        Intrinsics.checkNotNullParameter(var1, "personId");
        this.personId = var1;
        this.groupId = var2;
    }

    @Override
    public boolean equals(Object var1) {
        if (this == var1) {
            return true;
        } else if (!(var1 instanceof GroupToPerson)) {
            return false;
        } else {
            GroupToPerson var2 = (GroupToPerson) var1;
            return !Intrinsics.areEqual(this.personId, var2.personId) ? false : this.groupId == var2.groupId;
        }
    }

    @Override
    public int hashCode() {
        // Hash is personId.hashCode() * 31 + Long.hashCode(groupId); for group id 5 the second
        // term is 5, and equal pairs give equal hashes as equals requires.
        return this.personId.hashCode() * 31 + Long.hashCode(this.groupId);
    }

    @Override
    public String toString() {
        // Produces text such as GroupToPerson(personId=abc, groupId=5).
        String var1 = this.personId;
        long var2 = this.groupId;
        StringBuilder var4 = new StringBuilder();
        var4.append("GroupToPerson(personId=");
        var4.append(var1);
        var4.append(", groupId=");
        var4.append(var2);
        var4.append(')');
        return var4.toString();
    }
}
