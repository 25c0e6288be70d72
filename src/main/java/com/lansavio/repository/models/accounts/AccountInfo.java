/*
 * Holds lighter parcelable account summaries: a user with id, alias, avatar URL and token, and a
 * group that adds a required kind string. Both subclasses keep final fields, compare and hash
 * every field, and rebuild themselves from a Parcel through a nested Creator. That Creator reads
 * values in the order writeToParcel writes them. No presence markers are needed, because every
 * optional value is a String written with writeString.
 */
package com.lansavio.repository.models.accounts;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"boxing", "unused"})
public abstract class AccountInfo implements Parcelable {
   public abstract long getId();

   public abstract String getAlias();

   public abstract String getAvatarUrl();

   public abstract String getToken();

   /**
    Basic user account info.
    */
   public static final class User extends AccountInfo {
      public final long id;

      public final String alias;

      public final String avatarUrl;

      public final String token;

      /**
       * Android's Parcelable machinery looks up this field to recreate a User, and it hands the
       * work to the nested Creator.
       */
      public static final Parcelable.Creator<com.lansavio.repository.models.accounts.AccountInfo.User> CREATOR = new Creator();

      /**
       * Rejects a null alias; avatarUrl and token may be null.
       */
      public User(long id, String alias, String avatarUrl, String token) {
         super();
         Intrinsics.checkNotNullParameter(alias, "alias");
         this.id = id;
         this.alias = alias;
         this.avatarUrl = avatarUrl;
         this.token = token;
      }

      // Bit 4 of defaults nulls the avatar URL; the token is always null.
      public User(long id, String alias, String avatarUrl, String token, int defaults) {
         // Example: defaults 0 keeps the given avatarUrl and defaults 4 drops it; no other bit is
         // tested.
         this(id, alias, (defaults & 4) != 0 ? null : avatarUrl, null);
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

      public String toString() {
         StringBuilder builder = new StringBuilder().append("User(id=").append(this.id).append(", alias=").append(this.alias);
         builder.append(", avatarUrl=").append(this.avatarUrl).append(", token=").append(this.token);
         return builder.append(")").toString();
      }

      /**
       * Example: id 1, alias "a", with no avatar and no token. 1 * 31 = 31, then (97 + 31) * 31 =
       * 3968, then (3968 + 0) * 31 = 123008, and adding 0 for the token leaves 123008.
       */
      public int hashCode() {
         int result = Long.hashCode(this.id) * 31;
         result = (this.alias.hashCode() + result) * 31;
         result = (result + (this.avatarUrl == null ? 0 : this.avatarUrl.hashCode())) * 31;
         return result + (this.token != null ? this.token.hashCode() : 0);
      }

      /**
       * Compares field by field with null-safe checks, matching the fields hashCode uses, so equal
       * users always hash alike.
       */
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof AccountInfo.User)) {
            return false;
         } else {
            AccountInfo.User user = (AccountInfo.User)other;
            if (this.id != user.id) {
               return false;
            } else if (!Intrinsics.areEqual(this.alias, user.alias)) {
               return false;
            } else if (!Intrinsics.areEqual(this.avatarUrl, user.avatarUrl)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.token, user.token);
            }
         }
      }

      public int describeContents() {
         return 0;
      }

      /**
       * The order id, alias, avatarUrl, token must match createFromParcel; writeString carries
       * nulls through.
       */
      public void writeToParcel(Parcel out, int flags) {
         Intrinsics.checkNotNullParameter(out, "out");
         out.writeLong(this.id);
         out.writeString(this.alias);
         out.writeString(this.avatarUrl);
         out.writeString(this.token);
      }

      private static final class Creator implements Parcelable.Creator {
         public AccountInfo.User createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null alias read from the parcel makes the constructor throw.
            return new AccountInfo.User(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString());
         }

         public AccountInfo.User[] newArray(int size) {
            return new AccountInfo.User[size];
         }
      }
   }

   /**
    Basic group account info.
    */
   public static final class Group extends AccountInfo {
      public final long id;

      public final String alias;

      public final String avatarUrl;

      public final String token;

      public final String kind;

      public static final Parcelable.Creator<com.lansavio.repository.models.accounts.AccountInfo.Group> CREATOR = new Creator();

      /**
       * Rejects a null alias or a null kind; avatarUrl and token may be null.
       */
      public Group(long id, String alias, String avatarUrl, String token, String kind) {
         super();
         Intrinsics.checkNotNullParameter(alias, "alias");
         Intrinsics.checkNotNullParameter(kind, "kind");
         this.id = id;
         this.alias = alias;
         this.avatarUrl = avatarUrl;
         this.token = token;
         this.kind = kind;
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

      public String toString() {
         StringBuilder builder = new StringBuilder().append("Group(id=").append(this.id).append(", alias=").append(this.alias);
         builder.append(", avatarUrl=").append(this.avatarUrl).append(", token=").append(this.token);
         return builder.append(", kind=").append(this.kind).append(")").toString();
      }

      public int hashCode() {
         int result = Long.hashCode(this.id) * 31;
         result = (this.alias.hashCode() + result) * 31;
         result = (result + (this.avatarUrl == null ? 0 : this.avatarUrl.hashCode())) * 31;
         result = (result + (this.token != null ? this.token.hashCode() : 0)) * 31;
         // Kind is the last term and is added without a null check, because the constructor
         // guarantees it is not null.
         return this.kind.hashCode() + result;
      }

      /**
       * Kind is compared last. A user and a group never compare equal, because each equals accepts
       * only its own class.
       */
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof AccountInfo.Group)) {
            return false;
         } else {
            AccountInfo.Group group = (AccountInfo.Group)other;
            if (this.id != group.id) {
               return false;
            } else if (!Intrinsics.areEqual(this.alias, group.alias)) {
               return false;
            } else if (!Intrinsics.areEqual(this.avatarUrl, group.avatarUrl)) {
               return false;
            } else if (!Intrinsics.areEqual(this.token, group.token)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.kind, group.kind);
            }
         }
      }

      public int describeContents() {
         return 0;
      }

      /**
       * Kind is written last, after the user-like fields, and createFromParcel passes the fifth
       * string read as kind.
       */
      public void writeToParcel(Parcel out, int flags) {
         Intrinsics.checkNotNullParameter(out, "out");
         out.writeLong(this.id);
         out.writeString(this.alias);
         out.writeString(this.avatarUrl);
         out.writeString(this.token);
         out.writeString(this.kind);
      }

      private static final class Creator implements Parcelable.Creator {
         public AccountInfo.Group createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new AccountInfo.Group(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
         }

         public AccountInfo.Group[] newArray(int size) {
            return new AccountInfo.Group[size];
         }
      }
   }
}
