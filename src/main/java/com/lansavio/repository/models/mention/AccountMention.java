/*
 * Immutable value pairing an account id with an alias string that may be null, compared on both
 * fields. It implements Parcelable: writeToParcel and CREATOR must write and read the same fields
 * in the same order.
 */
package com.lansavio.repository.models.mention;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AccountMention implements Parcelable {

    public final long accountId;
    public final String accountAlias;

    public AccountMention(long accountId,
                          String accountAlias) {

        this.accountId = accountId;
        this.accountAlias = accountAlias;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof AccountMention))
            return false;

        AccountMention that = (AccountMention) other;

        if (this.accountId != that.accountId)
            return false;

        // areEqual treats two null aliases as equal, so two mentions without an alias compare by
        // id alone.
        return Intrinsics.areEqual(this.accountAlias, that.accountAlias);
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(accountId);
        // Uses the usual 31-multiplier combination, and a null alias adds 0. For example,
        // accountId 1 with no alias hashes to 31 * 1 + 0 = 31.
        result = (31 * result) + (accountAlias == null ? 0 : accountAlias.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("AccountMention(accountId=").append(accountId).append(", accountAlias=").append(accountAlias).append(")").toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This field order is the parcel layout: createFromParcel reads a long then a string, so
        // reordering only one side mixes up the values.
        out.writeLong(accountId);
        out.writeString(accountAlias);
    }

    public static final Parcelable.Creator<AccountMention> CREATOR = new Parcelable.Creator<AccountMention>() {

        @Override
        public AccountMention createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new AccountMention(parcel.readLong(), parcel.readString());
        }

        @Override
        public AccountMention[] newArray(int size) {
            return new AccountMention[size];
        }
    };
}
