/*
 * Describes where a post goes as one of two nested Parcelable value types, each holding a single
 * enum setting: the user's membership for a group, or who may see a MyLansavio post. Both parcel
 * that enum as its constant name and rebuild it with valueOf, and both compare and hash by that
 * one field alone. Two targets with the same setting are therefore equal and interchangeable as
 * map keys, whatever object they came from.
 */
package com.lansavio.repository.models.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansavio.repository.models.accounts.MembershipKind;

/**
 * Where a post can be posted (such as a group feed or a MyLansavio subfeed).
 */
public interface PostTarget extends Parcelable {
    @SuppressWarnings("PublicConstructor")
    final class Group implements PostTarget {
        /**
         * The user's membership kind in the target group
         */
        public final MembershipKind membership;

        /**
         * The membership must not be null, because hashCode and writeToParcel both call methods on
         * it.
         */
        public Group(final MembershipKind membership) {
            this.membership = membership;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) { return true; }

            if (o == null || !(o instanceof Group)) { return false; }

            final Group group = (Group) o;

            // Enum constants are single instances, so comparing with == is enough here.
            return membership == group.membership;
        }

        @Override
        public int hashCode() {
            return membership.hashCode();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            // Writes exactly one string, the constant name; createFromParcel reads exactly one
            // string back, so the two must change together.
            out.writeString(membership.name());
        }

        @Override
        public String toString() {
            return "Group(membership=" + membership + ")";
        }

        public static final Creator<Group> CREATOR = new Creator<Group>() {
            @Override
            public Group createFromParcel(final Parcel source) {
                // valueOf throws IllegalArgumentException if the string names no MembershipKind
                // constant, such as when a constant was renamed between writing and reading.
                return new Group(MembershipKind.valueOf(source.readString()));
            }

            @Override
            public Group[] newArray(int size) {
                return new Group[size];
            }
        };
    }

    /**
     * Posting to MyLansavio. It follows the same name-based parceling and equality rules as
     * Group.
     */
    @SuppressWarnings("PublicConstructor")
    final class MyLansavio implements PostTarget {
        /**
         * Who can see the post
         */
        public final UserPostAudience audience;

        /**
         * The audience must not be null, because hashCode and writeToParcel both call methods on
         * it.
         */
        public MyLansavio(final UserPostAudience audience) {
            this.audience = audience;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) { return true; }

            if (o == null || !(o instanceof MyLansavio)) { return false; }

            final MyLansavio myLansavio = (MyLansavio) o;

            return audience == myLansavio.audience;
        }

        @Override
        public int hashCode() {
            return audience.hashCode();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Parcels the audience by name rather than by its integer code, so EVERYONE is written
            // as the string "EVERYONE".
            out.writeString(audience.name());
        }

        @Override
        public String toString() {
            return "MyLansavio(audience=" + audience + ")";
        }

        public static final Creator<MyLansavio> CREATOR = new Creator<MyLansavio>() {
            @Override
            public MyLansavio createFromParcel(Parcel source) {
                // Reads the one string written by writeToParcel; a name that matches no
                // UserPostAudience constant makes valueOf throw.
                return new MyLansavio(UserPostAudience.valueOf(source.readString()));
            }

            @Override
            public MyLansavio[] newArray(int size) {
                return new MyLansavio[size];
            }
        };
    }
}
