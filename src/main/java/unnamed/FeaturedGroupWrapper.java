/*
 * Immutable holder for a featured group, an account and a list of sections. Equality, hashing and
 * the text form all use all three fields. In the constructor, featuredGroup and account are passed
 * with their names to Intrinsics.j; sections is not.
 */
package unnamed;

import java.util.List;

public final class FeaturedGroupWrapper {
   public final FeaturedGroupRecord featuredGroup;
   public final Account2 account;
   public final List sections;

   public FeaturedGroupWrapper(FeaturedGroupRecord featuredGroup, Account2 account, List sections) {
      Intrinsics.j(featuredGroup, "featuredGroup");
      Intrinsics.j(account, "account");
      this.featuredGroup = featuredGroup;
      this.account = account;
      this.sections = sections;
   }

   @Override
   public int hashCode() {
      // The three field hashes are combined in declaration order with multiplier 31. For example,
      // hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
      int result = this.featuredGroup.hashCode();
      result = result * 31 + this.account.hashCode();
      result = result * 31 + this.sections.hashCode();
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FeaturedGroupWrapper)) {
         return false;
      } else {
         FeaturedGroupWrapper wrapper = (FeaturedGroupWrapper)other;
         // Field pairs are passed to Intrinsics.c in declaration order, and the first false result
         // ends the check with false.
         if (!Intrinsics.c(this.featuredGroup, wrapper.featuredGroup)) {
            return false;
         } else if (!Intrinsics.c(this.account, wrapper.account)) {
            return false;
         } else if (!Intrinsics.c(this.sections, wrapper.sections)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public String toString() {
      return "FeaturedGroupWrapper(featuredGroup=" + this.featuredGroup + ", account=" + this.account + ", sections=" + this.sections + ")";
   }
}
