/*
 * Defines two parcelable account shapes, a user and a group, behind one abstract type that exposes
 * id, alias, avatar URL and token. Each subclass holds its values in fields, compares and hashes
 * them field by field, and has a nested Creator that rebuilds an instance from a Parcel. Writing
 * and reading must visit the fields in the same order, because a Parcel carries no field names.
 * Group also writes an int presence marker before each nullable boxed, nested or enum value.
 * Secondary constructors and Group.copy take a defaults bit mask that decides which arguments are
 * replaced.
 */
package com.lansavio.repository.models.accounts;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unused","boxing"})
public abstract class Account implements Parcelable {
   // Each subclass answers these four accessors from its own final fields. Alias is rejected when
   // null at construction; the other three may be null.
   public abstract long getId();

   public abstract String getAlias();

   public abstract String getAvatarUrl();

   public abstract String getToken();

   /**
    User accounts.
    */
   public static final class User extends Account {
      public final long id;

      public final String alias;

      public final String avatarUrl;

      public final String token;

      public final String email;

      public final String title;

      public final String coverUrl;

      /**
       * Android's Parcelable machinery looks up this static CREATOR field to rebuild a User, and
       * it hands the work to the nested Creator below.
       */
      public static final Parcelable.Creator<Account.User> CREATOR = new Creator();

      /**
       * Only alias is null-checked, and the Kotlin intrinsic throws on null. Every other String is
       * stored as given, null included.
       */
      public User(long id, String alias, String avatarUrl, String token, String email, String title, String coverUrl) {
         super();
         Intrinsics.checkNotNullParameter(alias, "alias");
         this.id = id;
         this.alias = alias;
         this.avatarUrl = avatarUrl;
         this.token = token;
         this.email = email;
         this.title = title;
         this.coverUrl = coverUrl;
      }

      // Bits set in defaults null the matching optional values; title and coverUrl are always null.
      public User(long id, String alias, String avatarUrl, String token, String email, String title, String coverUrl, int defaults) {
         // Example: defaults 12 (4 + 8) nulls avatarUrl and token but keeps email. Bits 1 and 2
         // are never tested here.
         this(id, alias, (defaults & 4) != 0 ? null : avatarUrl, (defaults & 8) != 0 ? null : token, (defaults & 16) != 0 ? null : email, null, null);
      }

      @Override
      public long getId() {
         return this.id;
      }

      @Override
      public String getAlias() {
         return this.alias;
      }

      @Override
      public String getAvatarUrl() {
         return this.avatarUrl;
      }

      @Override
      public String getToken() {
         return this.token;
      }

      /**
       * Lists all seven fields in declaration order; a null field appears as the text null.
       */
      public String toString() {
         StringBuilder builder = new StringBuilder().append("User(id=").append(this.id).append(", alias=").append(this.alias);
         builder.append(", avatarUrl=").append(this.avatarUrl).append(", token=").append(this.token);
         builder.append(", email=").append(this.email).append(", title=").append(this.title);
         return builder.append(", coverUrl=").append(this.coverUrl).append(")").toString();
      }

      public int hashCode() {
         // Folds the fields in declaration order with the multiply-by-31 scheme and counts a null
         // optional field as 0. Long.hashCode xors the upper 32 bits into the lower, so id
         // 4294967296 (2^32) hashes to 1, the same as id 1. Alias needs no null check because the
         // constructor rejects null.
         int result = Long.hashCode(this.id) * 31;
         result = (this.alias.hashCode() + result) * 31;
         result = (result + (this.avatarUrl == null ? 0 : this.avatarUrl.hashCode())) * 31;
         result = (result + (this.token == null ? 0 : this.token.hashCode())) * 31;
         result = (result + (this.email == null ? 0 : this.email.hashCode())) * 31;
         result = (result + (this.title == null ? 0 : this.title.hashCode())) * 31;
         return result + (this.coverUrl != null ? this.coverUrl.hashCode() : 0);
      }

      /**
       * Compares every field, title and coverUrl included, so two users with the same id but a
       * different alias or token are unequal. Intrinsics.areEqual treats two nulls as equal, which
       * keeps this consistent with hashCode counting null as 0.
       */
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Account.User)) {
            return false;
         } else {
            Account.User user = (Account.User)other;
            if (this.id != user.id) {
               return false;
            } else if (!Intrinsics.areEqual(this.alias, user.alias)) {
               return false;
            } else if (!Intrinsics.areEqual(this.avatarUrl, user.avatarUrl)) {
               return false;
            } else if (!Intrinsics.areEqual(this.token, user.token)) {
               return false;
            } else if (!Intrinsics.areEqual(this.email, user.email)) {
               return false;
            } else if (!Intrinsics.areEqual(this.title, user.title)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.coverUrl, user.coverUrl);
            }
         }
      }

      /**
       * No file descriptors are written, so the content flags are 0.
       */
      public int describeContents() {
         return 0;
      }

      /**
       * Writes id, then the six strings in field order, and the Creator reads them back in exactly
       * this order; adding or moving a field means changing both. writeString accepts null, which
       * lets the optional strings survive the round trip.
       */
      public void writeToParcel(Parcel out, int flags) {
         Intrinsics.checkNotNullParameter(out, "out");
         out.writeLong(this.id);
         out.writeString(this.alias);
         out.writeString(this.avatarUrl);
         out.writeString(this.token);
         out.writeString(this.email);
         out.writeString(this.title);
         out.writeString(this.coverUrl);
      }

      private static final class Creator implements Parcelable.Creator {
         public Account.User createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so each readString call takes the next value
            // in the order writeToParcel wrote them. A null alias in the parcel makes the
            // constructor throw.
            return new Account.User(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
         }

         public Account.User[] newArray(int size) {
            return new Account.User[size];
         }
      }
   }

   /**
    Group accounts.
    */
   public static final class Group extends Account {
      /**
       * Required text, checked non-null in the constructor together with alias.
       */
      public final String kind;

      public final long id;

      public final String alias;

      public final String avatarUrl;

      public final String token;

      /**
       * Boxed so that an absent count (null) stays distinct from zero. writeToParcel keeps that
       * distinction with a presence marker.
       */
      public final Long memberCount;

      public final Long followerCount;

      public final String organizationUrl;

      public final String city;

      public final String stateAbbreviation;

      public final Boolean isPinned;

      public final AvailableActions availableActions;

      public final Invite invite;

      public final GroupPrivacyLevel privacyLevel;

      /**
       * The only non-final field, so it can be reassigned after construction. Because equals and
       * hashCode include it, reassigning it changes both results.
       */
      public MembershipKind membership;

      public static final Parcelable.Creator<Account.Group> CREATOR = new Creator();

      /**
       * Stores all fifteen values as given after rejecting a null kind or alias.
       */
      public Group(String kind, long id, String alias, String avatarUrl, String token, Long memberCount, Long followerCount, String organizationUrl, String city, String stateAbbreviation, Boolean isPinned, AvailableActions availableActions, Invite invite, GroupPrivacyLevel privacyLevel, MembershipKind membership) {
         super();
         Intrinsics.checkNotNullParameter(kind, "kind");
         Intrinsics.checkNotNullParameter(alias, "alias");
         this.kind = kind;
         this.id = id;
         this.alias = alias;
         this.avatarUrl = avatarUrl;
         this.token = token;
         this.memberCount = memberCount;
         this.followerCount = followerCount;
         this.organizationUrl = organizationUrl;
         this.city = city;
         this.stateAbbreviation = stateAbbreviation;
         this.isPinned = isPinned;
         this.availableActions = availableActions;
         this.invite = invite;
         this.privacyLevel = privacyLevel;
         this.membership = membership;
      }

      // Bits set in defaults null the matching optional values; membership is always null.
      public Group(String kind, long id, String alias, String avatarUrl, String token, Long memberCount, Long followerCount, String organizationUrl, String city, String stateAbbreviation, Boolean isPinned, AvailableActions availableActions, Invite invite, GroupPrivacyLevel privacyLevel, MembershipKind membership, int defaults) {
         // Mask bits run from 8 (avatarUrl) to 8192 (privacyLevel) in argument order. Bits 1, 2
         // and 4 are not tested, so kind, id and alias always come from the arguments. Example:
         // defaults 40 (8 + 32) nulls only avatarUrl and memberCount.
         this(kind, id, alias, (defaults & 8) != 0 ? null : avatarUrl, (defaults & 16) != 0 ? null : token, (defaults & 32) != 0 ? null : memberCount, (defaults & 64) != 0 ? null : followerCount, (defaults & 128) != 0 ? null : organizationUrl, (defaults & 256) != 0 ? null : city, (defaults & 512) != 0 ? null : stateAbbreviation, (defaults & 1024) != 0 ? null : isPinned, (defaults & 2048) != 0 ? null : availableActions, (defaults & 4096) != 0 ? null : invite, (defaults & 8192) != 0 ? null : privacyLevel, null);
      }

      @Override
      public long getId() {
         return this.id;
      }

      @Override
      public String getAlias() {
         return this.alias;
      }

      @Override
      public String getAvatarUrl() {
         return this.avatarUrl;
      }

      @Override
      public String getToken() {
         return this.token;
      }

      /**
       Copies {@code group}, taking each value whose bit is set in {@code defaults} from it.
       Where the bit is clear, only id and isPinned use the given arguments; every other value becomes null.
       */
      public static Account.Group copy(Account.Group group, String kind, long id, String alias, String avatarUrl, String token, Long memberCount, Long followerCount, String organizationUrl, String city, String stateAbbreviation, Boolean isPinned, AvailableActions availableActions, Invite invite, GroupPrivacyLevel privacyLevel, MembershipKind membership, int defaults) {
         // Bit values follow argument order: 1 kind, 2 id, 4 alias, 8 avatarUrl, 16 token, and so
         // on, doubling up to 16384 for membership.
         String newKind = (defaults & 1) != 0 ? group.kind : null;
         long newId = (defaults & 2) != 0 ? group.id : id;
         String newAlias = (defaults & 4) != 0 ? group.alias : null;
         String newAvatarUrl = (defaults & 8) != 0 ? group.avatarUrl : null;
         String newToken = (defaults & 16) != 0 ? group.token : null;
         Long newMemberCount = (defaults & 32) != 0 ? group.memberCount : null;
         Long newFollowerCount = (defaults & 64) != 0 ? group.followerCount : null;
         String newOrganizationUrl = (defaults & 128) != 0 ? group.organizationUrl : null;
         String newCity = (defaults & 256) != 0 ? group.city : null;
         String newStateAbbreviation = (defaults & 512) != 0 ? group.stateAbbreviation : null;
         Boolean newIsPinned = (defaults & 1024) != 0 ? group.isPinned : isPinned;
         AvailableActions newAvailableActions = (defaults & 2048) != 0 ? group.availableActions : null;
         Invite newInvite = (defaults & 4096) != 0 ? group.invite : null;
         GroupPrivacyLevel newPrivacyLevel = (defaults & 8192) != 0 ? group.privacyLevel : null;
         MembershipKind newMembership = (defaults & 16384) != 0 ? group.membership : null;
         // When bit 1 or bit 4 is clear, kind or alias is null and these checks throw, so a caller
         // must set both bits. Example: defaults 1029 (1 + 4 + 1024) keeps kind, alias and
         // isPinned from group, takes id from the argument and nulls every other value.
         Intrinsics.checkNotNullParameter(newKind, "kind");
         Intrinsics.checkNotNullParameter(newAlias, "alias");
         // Goes through the primary constructor, so with bit 16384 set the membership from group
         // is kept, which the defaults constructor never does.
         return new Account.Group(newKind, newId, newAlias, newAvatarUrl, newToken, newMemberCount, newFollowerCount, newOrganizationUrl, newCity, newStateAbbreviation, newIsPinned, newAvailableActions, newInvite, newPrivacyLevel, newMembership);
      }

      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("Group(kind=");
         builder.append(this.kind);
         builder.append(", id=");
         builder.append(this.id);
         builder.append(", alias=").append(this.alias).append(", avatarUrl=").append(this.avatarUrl);
         builder.append(", token=");
         builder.append(this.token);
         builder.append(", memberCount=");
         builder.append(this.memberCount);
         builder.append(", followerCount=");
         builder.append(this.followerCount);
         builder.append(", organizationUrl=");
         builder.append(this.organizationUrl);
         builder.append(", city=").append(this.city).append(", stateAbbreviation=").append(this.stateAbbreviation);
         return builder.append(", isPinned=").append(this.isPinned).append(", availableActions=").append(this.availableActions).append(", invite=").append(this.invite).append(", privacyLevel=").append(this.privacyLevel).append(", membership=").append(this.membership).append(")").toString();
      }

      public int hashCode() {
         int result = this.kind.hashCode() * 31;
         // Objects.hashCode boxes id to a Long and gives the same value as Long.hashCode. Kind and
         // alias are hashed directly because the constructor guarantees they are not null.
         result = (java.util.Objects.hashCode(this.id) + result) * 31;
         result = (this.alias.hashCode() + result) * 31;
         result = (result + (this.avatarUrl == null ? 0 : this.avatarUrl.hashCode())) * 31;
         result = (result + (this.token == null ? 0 : this.token.hashCode())) * 31;
         result = (result + (this.memberCount == null ? 0 : this.memberCount.hashCode())) * 31;
         result = (result + (this.followerCount == null ? 0 : this.followerCount.hashCode())) * 31;
         result = (result + (this.organizationUrl == null ? 0 : this.organizationUrl.hashCode())) * 31;
         result = (result + (this.city == null ? 0 : this.city.hashCode())) * 31;
         result = (result + (this.stateAbbreviation == null ? 0 : this.stateAbbreviation.hashCode())) * 31;
         result = (result + (this.isPinned == null ? 0 : this.isPinned.hashCode())) * 31;
         result = (result + (this.availableActions == null ? 0 : this.availableActions.hashCode())) * 31;
         result = (result + (this.invite == null ? 0 : this.invite.hashCode())) * 31;
         result = (result + (this.privacyLevel == null ? 0 : this.privacyLevel.hashCode())) * 31;
         return result + (this.membership != null ? this.membership.hashCode() : 0);
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Account.Group)) {
            return false;
         } else {
            Account.Group group = (Account.Group)other;
            // Checks kind first, then the other fields in declaration order. The privacyLevel and
            // membership values are compared by reference with == and != rather than through
            // areEqual.
            if (!Intrinsics.areEqual(this.kind, group.kind)) {
               return false;
            } else if (this.id != group.id) {
               return false;
            } else if (!Intrinsics.areEqual(this.alias, group.alias)) {
               return false;
            } else if (!Intrinsics.areEqual(this.avatarUrl, group.avatarUrl)) {
               return false;
            } else if (!Intrinsics.areEqual(this.token, group.token)) {
               return false;
            } else if (!Intrinsics.areEqual(this.memberCount, group.memberCount)) {
               return false;
            } else if (!Intrinsics.areEqual(this.followerCount, group.followerCount)) {
               return false;
            } else if (!Intrinsics.areEqual(this.organizationUrl, group.organizationUrl)) {
               return false;
            } else if (!Intrinsics.areEqual(this.city, group.city)) {
               return false;
            } else if (!Intrinsics.areEqual(this.stateAbbreviation, group.stateAbbreviation)) {
               return false;
            } else if (!Intrinsics.areEqual(this.isPinned, group.isPinned)) {
               return false;
            } else if (!Intrinsics.areEqual(this.availableActions, group.availableActions)) {
               return false;
            } else if (!Intrinsics.areEqual(this.invite, group.invite)) {
               return false;
            } else if (this.privacyLevel != group.privacyLevel) {
               return false;
            } else {
               return this.membership == group.membership;
            }
         }
      }

      public int describeContents() {
         return 0;
      }

      /**
       * Layout: kind, id, alias, avatarUrl and token as plain values. Each nullable boxed, nested
       * or enum field then follows as either an int 1 and its value or a lone int 0. Example:
       * memberCount null and followerCount 12 write 0, then 1 and the long 12.
       */
      public void writeToParcel(Parcel out, int flags) {
         Intrinsics.checkNotNullParameter(out, "out");
         out.writeString(this.kind);
         out.writeLong(this.id);
         out.writeString(this.alias);
         out.writeString(this.avatarUrl);
         out.writeString(this.token);
         Long memberCount = this.memberCount;
         if (memberCount == null) {
            out.writeInt(0);
         } else {
            out.writeInt(1);
            out.writeLong(memberCount);
         }

         Long followerCount = this.followerCount;
         if (followerCount == null) {
            out.writeInt(0);
         } else {
            out.writeInt(1);
            out.writeLong(followerCount);
         }

         out.writeString(this.organizationUrl);
         out.writeString(this.city);
         out.writeString(this.stateAbbreviation);
         Boolean isPinned = this.isPinned;
         if (isPinned == null) {
            out.writeInt(0);
         } else {
            out.writeInt(1);
            // The flag is stored as an int 1 or 0 after its presence marker, so a present false
            // writes 1 and then 0.
            out.writeInt(isPinned.booleanValue() ? 1 : 0);
         }

         AvailableActions availableActions = this.availableActions;
         if (availableActions == null) {
            out.writeInt(0);
         } else {
            out.writeInt(1);
            // The nested parcelable writes itself inline into the same parcel and receives the
            // same flags.
            availableActions.writeToParcel(out, flags);
         }

         Invite invite = this.invite;
         if (invite == null) {
            out.writeInt(0);
         } else {
            out.writeInt(1);
            invite.writeToParcel(out, flags);
         }

         GroupPrivacyLevel privacyLevel = this.privacyLevel;
         if (privacyLevel == null) {
            out.writeInt(0);
         } else {
            out.writeInt(1);
            // Written as its name() text. The Creator turns that text back into a value with
            // GroupPrivacyLevel.fromName, so the two must agree on the spelling.
            out.writeString(privacyLevel.name());
         }

         MembershipKind membership = this.membership;
         if (membership == null) {
            out.writeInt(0);
         } else {
            out.writeInt(1);
            // Read back with MembershipKind.valueOf from the same name() text.
            out.writeString(membership.name());
         }

      }

      private static final class Creator implements Parcelable.Creator {
         public Account.Group createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Each nullable value reads its int marker first: 0 gives null and reads nothing more,
            // while any other value goes on to read the payload. Left-to-right argument evaluation
            // keeps the reads aligned with the order writeToParcel used. AvailableActions and
            // Invite are rebuilt through their own CREATOR objects at the current parcel position.
            return new Account.Group(parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : (AvailableActions) AvailableActions.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : (Invite) Invite.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : GroupPrivacyLevel.fromName(parcel.readString()), parcel.readInt() == 0 ? null : MembershipKind.valueOf(parcel.readString()));
         }

         public Account.Group[] newArray(int size) {
            return new Account.Group[size];
         }
      }
   }
}
