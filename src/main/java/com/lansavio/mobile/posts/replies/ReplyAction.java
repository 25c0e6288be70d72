/*
 * Represents the choices taken from a reply's menu as Parcelable values: Edit, Delete and Flag
 * carry the FeedItem and the Reply, while Copy carries only text. Each variant writes its fields
 * to a Parcel in a fixed order, and its CREATOR reads them back in that order and passes them
 * through the constructor, which rejects any null. Equality and hashing go by field value, and
 * variants of different classes are never equal, even when their fields match.
 */
package com.lansavio.mobile.posts.replies;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansavio.repository.feed.models.FeedItem;
import com.lansavio.repository.feed.models.Reply;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extending Parcelable lets any variant travel in a Bundle under the interface type.
 */
public interface ReplyAction extends Parcelable {

    final class Edit implements ReplyAction {
        public final FeedItem feedItem;
        public final Reply reply;

        public Edit(FeedItem feedItem, Reply reply) {
            // Nulls are rejected here, including a null that createFromParcel read back from a
            // parcel with no value.
            Intrinsics.checkNotNullParameter(feedItem, "feedItem");
            Intrinsics.checkNotNullParameter(reply, "reply");
            this.feedItem = feedItem;
            this.reply = reply;
        }

        @Override
        public int describeContents() {
            // Zero, because none of the variants carries special contents such as file
            // descriptors.
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // A Delete or a Flag with the same feedItem and reply fails this check, so different
            // kinds of action stay distinct.
            if (!(o instanceof Edit)) {
                return false;
            }
            Edit edit = (Edit) o;
            // Intrinsics.areEqual falls back to equals, so two separately unparcelled copies of
            // the same data compare equal.
            if (!Intrinsics.areEqual(feedItem, edit.feedItem)) {
                return false;
            }
            if (!Intrinsics.areEqual(reply, edit.reply)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Computes 31 * feedItem hash + reply hash to match equals; for example, hashes 2 and
            // 5 give 67, and large values wrap around in int arithmetic without error.
            int result = feedItem.hashCode() * 31;
            return reply.hashCode() + result;
        }

        @Override
        public String toString() {
            return "Edit(feedItem=" + feedItem + ", reply=" + reply + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // feedItem is written first and reply second, and createFromParcel reads them in
            // exactly that order; changing only one side would hand each cast the wrong object.
            out.writeParcelable(feedItem, flags);
            out.writeParcelable(reply, flags);
        }

        public static final Creator<Edit> CREATOR = new Creator<Edit>() {
            @Override
            public Edit createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Each read uses this class's loader; a value that comes back null makes the
                // constructor throw instead of producing a half-filled action.
                return new Edit((FeedItem) parcel.readParcelable(Edit.class.getClassLoader()),
                        (Reply) parcel.readParcelable(Edit.class.getClassLoader()));
            }

            @Override
            public Edit[] newArray(int size) {
                // Required by the Parcelable.Creator contract; the array's entries start as null.
                return new Edit[size];
            }
        };
    }

    final class Delete implements ReplyAction {
        public final FeedItem feedItem;
        public final Reply reply;

        /**
         * Same fields, parcel order and equality rules as Edit; only the class differs, and that
         * alone keeps a Delete from ever equalling an Edit.
         */
        public Delete(FeedItem feedItem, Reply reply) {
            Intrinsics.checkNotNullParameter(feedItem, "feedItem");
            Intrinsics.checkNotNullParameter(reply, "reply");
            this.feedItem = feedItem;
            this.reply = reply;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Delete)) {
                return false;
            }
            Delete delete = (Delete) o;
            if (!Intrinsics.areEqual(feedItem, delete.feedItem)) {
                return false;
            }
            if (!Intrinsics.areEqual(reply, delete.reply)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same formula as Edit, so an Edit and a Delete on the same pair share a hash code,
            // while equals still tells them apart.
            int result = feedItem.hashCode() * 31;
            return reply.hashCode() + result;
        }

        @Override
        public String toString() {
            return "Delete(feedItem=" + feedItem + ", reply=" + reply + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Must stay in step with the read order in CREATOR below.
            out.writeParcelable(feedItem, flags);
            out.writeParcelable(reply, flags);
        }

        public static final Creator<Delete> CREATOR = new Creator<Delete>() {
            @Override
            public Delete createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Delete((FeedItem) parcel.readParcelable(Delete.class.getClassLoader()),
                        (Reply) parcel.readParcelable(Delete.class.getClassLoader()));
            }

            @Override
            public Delete[] newArray(int size) {
                return new Delete[size];
            }
        };
    }

    final class Flag implements ReplyAction {
        public final FeedItem feedItem;
        public final Reply reply;

        /**
         * Same pair, same null checks and same parcel layout as Edit; equality again requires the
         * same class.
         */
        public Flag(FeedItem feedItem, Reply reply) {
            Intrinsics.checkNotNullParameter(feedItem, "feedItem");
            Intrinsics.checkNotNullParameter(reply, "reply");
            this.feedItem = feedItem;
            this.reply = reply;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Flag)) {
                return false;
            }
            Flag flag = (Flag) o;
            if (!Intrinsics.areEqual(feedItem, flag.feedItem)) {
                return false;
            }
            if (!Intrinsics.areEqual(reply, flag.reply)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = feedItem.hashCode() * 31;
            return reply.hashCode() + result;
        }

        @Override
        public String toString() {
            return "Flag(feedItem=" + feedItem + ", reply=" + reply + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Written in the order CREATOR reads them: feedItem, then reply.
            out.writeParcelable(feedItem, flags);
            out.writeParcelable(reply, flags);
        }

        public static final Creator<Flag> CREATOR = new Creator<Flag>() {
            @Override
            public Flag createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Flag((FeedItem) parcel.readParcelable(Flag.class.getClassLoader()),
                        (Reply) parcel.readParcelable(Flag.class.getClassLoader()));
            }

            @Override
            public Flag[] newArray(int size) {
                return new Flag[size];
            }
        };
    }

    /**
     * Holds only plain text, so it is parcelled without any feed model.
     */
    final class Copy implements ReplyAction {
        public final String text;

        public Copy(String text) {
            // Rejects null, which also covers a parcel whose string slot held null, because
            // readString then returns null.
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Copy)) {
                return false;
            }
            Copy copy = (Copy) o;
            if (!Intrinsics.areEqual(text, copy.text)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is the text's own hash, so "a" gives 97, consistent with equals comparing
            // the text alone.
            return text.hashCode();
        }

        @Override
        public String toString() {
            return "Copy(text=" + text + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The single string is the whole payload; createFromParcel reads exactly one string
            // back.
            out.writeString(text);
        }

        public static final Creator<Copy> CREATOR = new Creator<Copy>() {
            @Override
            public Copy createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Copy(parcel.readString());
            }

            @Override
            public Copy[] newArray(int size) {
                return new Copy[size];
            }
        };
    }
}
