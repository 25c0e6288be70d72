/*
 * Immutable value type for a group's counts, kind, location, pin state, privacy level, available
 * actions and invite. Only kind must be non-null; every other field may be null, and equals,
 * hashCode and toString handle null field by field so that equal values give equal hashes. Any
 * field added must be added to all three methods and to the constructor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.lansavio.repository.models.accounts.AvailableActions;
import com.lansavio.repository.models.accounts.GroupPrivacyLevel;
import com.lansavio.repository.models.accounts.Invite;

public final class Group2 {
   public final Long memberCount;
   public final Long followerCount;
   public final String kind;
   public final String organizationUrl;
   public final String city;
   public final String stateAbbreviation;
   public final Boolean isPinned;
   public final GroupPrivacyLevel privacyLevel;
   public final AvailableActions availableActions;
   public final Invite invite;

   /**
    * Throws NullPointerException naming kind when kind is null; no other argument is checked or
    * validated, so counts may be negative.
    */
   public Group2(Long memberCount, Long followerCount, String kind, String organizationUrl, String city, String stateAbbreviation, Boolean isPinned, GroupPrivacyLevel privacyLevel, AvailableActions availableActions, Invite invite) {
      Intrinsics.checkNotNullParameter(kind, "kind");
      this.memberCount = memberCount;
      this.followerCount = followerCount;
      this.kind = kind;
      this.organizationUrl = organizationUrl;
      this.city = city;
      this.stateAbbreviation = stateAbbreviation;
      this.isPinned = isPinned;
      this.privacyLevel = privacyLevel;
      this.availableActions = availableActions;
      this.invite = invite;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Group2)) {
         return false;
      } else {
         Group2 group = (Group2)other;
         // Fields are compared in declaration order, stopping at the first difference;
         // Intrinsics.areEqual treats two nulls as equal and null as unequal to any value, and
         // compares boxed values with equals, so two separate Long objects holding 5 match.
         if (!Intrinsics.areEqual(this.memberCount, group.memberCount)) {
            return false;
         } else if (!Intrinsics.areEqual(this.followerCount, group.followerCount)) {
            return false;
         } else if (!Intrinsics.areEqual(this.kind, group.kind)) {
            return false;
         } else if (!Intrinsics.areEqual(this.organizationUrl, group.organizationUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.city, group.city)) {
            return false;
         } else if (!Intrinsics.areEqual(this.stateAbbreviation, group.stateAbbreviation)) {
            return false;
         } else if (!Intrinsics.areEqual(this.isPinned, group.isPinned)) {
            return false;
         } else if (this.privacyLevel != group.privacyLevel) {
            return false;
         } else if (!Intrinsics.areEqual(this.availableActions, group.availableActions)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.invite, group.invite);
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds all ten fields with multiplier 31 in equals order, using 0 for each null; kind needs
      // no null check because the constructor rejects null. With kind "a" (hash 97) and every
      // other field null the steps give 0, 0, 3007, then six more multiplications by 31 with
      // silent int overflow, then plus 0 for invite.
      Long memberCount = this.memberCount;
      int none = 0;
      int result = (memberCount == null ? 0 : memberCount.hashCode()) * 31;
      Long followerCount = this.followerCount;
      result = (result + (followerCount == null ? 0 : followerCount.hashCode())) * 31;
      result = (result + this.kind.hashCode()) * 31;
      String organizationUrl = this.organizationUrl;
      result = (result + (organizationUrl == null ? 0 : organizationUrl.hashCode())) * 31;
      String city = this.city;
      result = (result + (city == null ? 0 : city.hashCode())) * 31;
      String stateAbbreviation = this.stateAbbreviation;
      result = (result + (stateAbbreviation == null ? 0 : stateAbbreviation.hashCode())) * 31;
      Boolean isPinned = this.isPinned;
      result = (result + (isPinned == null ? 0 : isPinned.hashCode())) * 31;
      GroupPrivacyLevel privacyLevel = this.privacyLevel;
      // Enum hashCode is the identity hash, which can differ between runs, so these hash values
      // should not be stored.
      result = (result + (privacyLevel == null ? 0 : privacyLevel.hashCode())) * 31;
      AvailableActions availableActions = this.availableActions;
      result = (result + (availableActions == null ? 0 : availableActions.hashCode())) * 31;
      Invite invite = this.invite;
      return result + (invite != null ? invite.hashCode() : none);
   }

   @Override
   public String toString() {
      Long memberCount = this.memberCount;
      Long followerCount = this.followerCount;
      String kind = this.kind;
      String organizationUrl = this.organizationUrl;
      String city = this.city;
      String stateAbbreviation = this.stateAbbreviation;
      Boolean isPinned = this.isPinned;
      GroupPrivacyLevel privacyLevel = this.privacyLevel;
      AvailableActions availableActions = this.availableActions;
      Invite invite = this.invite;
      StringBuilder builder = new StringBuilder();
      // The label printed is Group, not the class name; null fields print as null, as in
      // Group(memberCount=null, followerCount=3, kind=a, ...).
      builder.append("Group(memberCount=");
      builder.append(memberCount);
      builder.append(", followerCount=");
      builder.append(followerCount);
      builder.append(", kind=");
      builder.append(kind).append(", organizationUrl=").append(organizationUrl).append(", city=");
      builder.append(city).append(", stateAbbreviation=").append(stateAbbreviation).append(", isPinned=");
      builder.append(isPinned);
      builder.append(", privacyLevel=");
      builder.append(privacyLevel);
      builder.append(", availableActions=");
      builder.append(availableActions);
      builder.append(", invite=");
      builder.append(invite);
      builder.append(")");
      return builder.toString();
   }
}
