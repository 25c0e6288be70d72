/*
 * Parcelable wrapper around one nullable Long id, compared and hashed by that id alone. The parcel
 * holds a presence int (0 for null, 1 otherwise), then the long only when present, and CREATOR
 * reads the same layout back.
 */
package com.lansavio.repository.models.accounts;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Invite implements Parcelable {
    public final Long id;

    public static final Creator<Invite> CREATOR =
            new Creator<Invite>() {
                @Override
                public Invite createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // A null id consumes only the marker int; a present id consumes the marker and
                    // then a long, matching writeToParcel.
                    return new Invite(parcel.readInt() == 0 ? null : parcel.readLong());
                }

                @Override
                public Invite[] newArray(int size) {
                    return new Invite[size];
                }
            };

    public Invite(Long id) {
        this.id = id;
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
        if (!(o instanceof Invite)) {
            return false;
        }
        Invite invite = (Invite) o;
        if (!Intrinsics.areEqual(id, invite.id)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Two invites with null ids compare equal and both hash to 0.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String toString() {
        return "Invite(id=" + id + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        if(id == null) out.writeInt(0);
        else {
            out.writeInt(1);
            // Unboxes only after the null check above.
            out.writeLong(this.id);
        }
    }
}
