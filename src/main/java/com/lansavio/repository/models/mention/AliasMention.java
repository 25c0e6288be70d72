/*
 * Parcelable value wrapping a single AliasKind and compared by that kind alone. It crosses a
 * Parcel as the constant's name, not its code, and is rebuilt through AliasKind.fromName.
 */
package com.lansavio.repository.models.mention;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AliasMention implements Parcelable {

    public final AliasKind kind;

    public AliasMention(AliasKind kind) {
        // The kind must be non-null, because hashCode and writeToParcel dereference it without
        // further checks.
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.kind = kind;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof AliasMention))
            return false;

        AliasMention that = (AliasMention) other;
        return this.kind == that.kind;
    }

    @Override
    public int hashCode() {
        // An enum's hashCode is identity-based, so this value is stable within one process but
        // differs between runs and must not be persisted.
        return kind.hashCode();
    }

    @Override
    public String toString() {
        return "AliasMention(kind=" + kind + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(kind.name());
    }

    public static final Parcelable.Creator<AliasMention> CREATOR = new Parcelable.Creator<AliasMention>() {

        @Override
        public AliasMention createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Enum.valueOf throws if the string is null or names no constant, so renaming a
            // constant breaks reading parcels written under the old name.
            return new AliasMention(AliasKind.fromName(parcel.readString()));
        }

        @Override
        public AliasMention[] newArray(int size) {
            return new AliasMention[size];
        }
    };
}
