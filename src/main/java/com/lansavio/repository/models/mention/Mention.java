/*
 * Models a mention in composed text as a span, made of an offset and a length, plus a target that
 * is either a specific account or an alias group. The two subclasses hold the span fields and
 * implement the abstract accessors, and getOffset, setOffset and getLength simply forward to them.
 * Only the offset is mutable, so a span can be shifted while its length and target stay fixed.
 * copy builds a new mention of the same subclass, taking each span value either from the arguments
 * or from the source according to a bit mask.
 */
package com.lansavio.repository.models.mention;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public abstract class Mention implements Parcelable {

    public abstract int getTextOffset();

    /**
     * Only the offset can change, and the length has no setter, so a mention with a different
     * length has to be built with copy.
     */
    public abstract void setTextOffset(int value);

    public abstract int getTextLength();

    /** The offset of the mention's text, as the composer names it. */
    public int getOffset() {
        return getTextOffset();
    }

    public void setOffset(int value) {
        setTextOffset(value);
    }

    /** The length of the mention's text, as the composer names it. */
    public int getLength() {
        return getTextLength();
    }

    /**
     * Mention that targets one account; equality covers offset, length, id and alias.
     */
    public static final class Account extends Mention {

        /**
         * This field is public, mutable, and part of equals and hashCode, so shifting it while the
         * mention sits in a hash-based collection leaves the mention filed under its old hash.
         */
        public int textOffset;

        public final int textLength;
        public final long accountId;
        public final String accountAlias;

        public Account(int textOffset, int textLength, long accountId,
                       String accountAlias) {

            this.textOffset = textOffset;
            this.textLength = textLength;
            this.accountId = accountId;
            this.accountAlias = accountAlias;
        }

        @Override
        public void setTextOffset(int value) {
            this.textOffset = value;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other)
                return true;

            if (!(other instanceof Account))
                return false;

            Account that = (Account) other;

            if (this.textOffset != that.textOffset)
                return false;

            if (this.textLength != that.textLength)
                return false;

            if (this.accountId != that.accountId)
                return false;

            // areEqual treats two null aliases as equal.
            return Intrinsics.areEqual(this.accountAlias, that.accountAlias);
        }

        @Override
        public int hashCode() {
            int result = Integer.hashCode(textOffset) * 31;
            // Objects.hashCode boxes the int, whose hash is the value itself; the long is boxed
            // the same way and hashed as Long.hashCode. For offset 2, length 3, id 0 and no alias:
            // (3 + 62) * 31 = 2015, then (0 + 2015) * 31 = 62465, plus 0.
            result = (java.util.Objects.hashCode(textLength) + result) * 31;
            result = (java.util.Objects.hashCode(accountId) + result) * 31;
            return result + (accountAlias == null ? 0 : accountAlias.hashCode());
        }

        @Override
        public int getTextLength() {
            return textLength;
        }

        @Override
        public int getTextOffset() {
            return textOffset;
        }

        @Override
        public String toString() {
            return "Account(textOffset=" + textOffset + ", textLength=" + textLength + ", accountId=" + accountId + ", accountAlias=" + accountAlias + ")";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The parcel layout is int offset, int length, long id, string alias; createFromParcel
            // reads the fields in exactly this order.
            out.writeInt(this.textOffset);
            out.writeInt(this.textLength);
            out.writeLong(this.accountId);
            out.writeString(this.accountAlias);
        }

        public static final Parcelable.Creator<Account> CREATOR = new Parcelable.Creator<Account>() {

            @Override
            public Account createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Account(parcel.readInt(), parcel.readInt(), parcel.readLong(), parcel.readString());
            }

            @Override
            public Account[] newArray(int size) {
                return new Account[size];
            }
        };
    }

    /**
     * Mention that targets an alias group; equality covers offset, length and kind.
     */
    public static final class Alias extends Mention {

        public int textOffset;

        public final int textLength;
        public final AliasKind kind;

        public Alias(int textOffset, int textLength, AliasKind kind) {
            Intrinsics.checkNotNullParameter(kind, "kind");
            this.textOffset = textOffset;
            this.textLength = textLength;
            this.kind = kind;
        }

        @Override
        public void setTextOffset(int value) {
            this.textOffset = value;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other)
                return true;

            if (!(other instanceof Alias))
                return false;

            Alias that = (Alias) other;

            if (this.textOffset != that.textOffset)
                return false;

            if (this.textLength != that.textLength)
                return false;

            return this.kind == that.kind;
        }

        @Override
        public int hashCode() {
            int result = Integer.hashCode(textOffset) * 31;
            result = (java.util.Objects.hashCode(textLength) + result) * 31;
            // For enums, kind.hashCode is identity-based, so this hash varies between runs even
            // for equal spans.
            return kind.hashCode() + result;
        }

        @Override
        public int getTextLength() {
            return textLength;
        }

        @Override
        public int getTextOffset() {
            return textOffset;
        }

        @Override
        public String toString() {
            return "Alias(textOffset=" + textOffset + ", textLength=" + textLength + ", kind=" + kind + ")";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(this.textOffset);
            out.writeInt(this.textLength);
            // The kind is written as its name and resolved with AliasKind.fromName, which throws
            // for a null or unknown name.
            out.writeString(this.kind.name());
        }

        public static final Parcelable.Creator<Alias> CREATOR = new Parcelable.Creator<Alias>() {

            @Override
            public Alias createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads the offset, the length, then the kind's name, mirroring writeToParcel.
                return new Alias(parcel.readInt(), parcel.readInt(), AliasKind.fromName(parcel.readString()));
            }

            @Override
            public Alias[] newArray(int size) {
                return new Alias[size];
            }
        };
    }

    // Set bits in mask take the offset (bit 1) or length (bit 2) from the source mention.
    public static Mention copy(Mention value, int textOffset, int textLength, int mask, Object marker) {
        // For example, copy(m, 5, 0, 2, null) keeps the passed offset 5 but takes m's length,
        // because only bit 2 is set.
        if ((mask & 1) != 0)
            textOffset = value.getTextOffset();

        if ((mask & 2) != 0)
            textLength = value.getTextLength();

        // The source's subclass decides what is built, and the target fields (account id and
        // alias, or kind) are always taken from the source, never from the arguments.
        Objects.requireNonNull(value);
        if (value instanceof Account) {
            Account account = (Account) value;
            return new Account(textOffset, textLength, account.accountId, account.accountAlias);
        } else if (value instanceof Alias) {
            AliasKind kind = ((Alias) value).kind;
            Intrinsics.checkNotNullParameter(kind, "kind");
            return new Alias(textOffset, textLength, kind);
        } else {
            // Reached only by a Mention subclass other than Account or Alias; adding a subclass
            // needs a branch here.
            throw new NoWhenBranchMatchedException();
        }
    }
}
