/*
 * GroupState for a group that has no sermons, identified only by its alias. The constructor passes
 * null to GroupState and rejects a null alias. equals and hashCode use the alias alone, so two
 * instances with the same alias are interchangeable.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class NoSermonsGroup extends GroupState {
   public final String groupAlias;

   public NoSermonsGroup(String groupAlias) {
      super(null);
      Intrinsics.checkNotNullParameter(groupAlias, "groupAlias");
      this.groupAlias = groupAlias;
   }

	@Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NoSermonsGroup)) {
         return false;
      } else {
         NoSermonsGroup group = (NoSermonsGroup)other;
         if (!Intrinsics.areEqual(this.groupAlias, group.groupAlias)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
	public int hashCode() {
		return this.groupAlias.hashCode();
	}

   @Override
	public String toString() {
		return "NoSermons(groupAlias=" + this.groupAlias + ")";
	}
}
