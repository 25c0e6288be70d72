/*
 * Holds a speaker's name and optional account id as a parcelable value. writeToParcel writes the
 * name string, then a 0/1 flag followed by the id when present, and createFromParcel reads the
 * same order back. Sermon embeds a speaker by calling writeToParcel and Speaker.CREATOR directly,
 * with no class name in between.
 */
package com.lansavio.repository.models.sermon;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Speaker implements Parcelable {

    public final String name;

    public final Long accountId;

    /**
     * Performs no null checks, so both name and accountId may be null.
     */
    public Speaker(String name, Long accountId) {
        this.name = name;
        this.accountId = accountId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.name);
        Long l = this.accountId;
        if (l == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(l.longValue());
        }
    }

    /**
     * Both fields are compared with Intrinsics.areEqual, so two speakers with null names can still
     * be equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Speaker)) {
            return false;
        }
        Speaker speaker = (Speaker) other;
        if (!Intrinsics.areEqual(this.name, speaker.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountId, speaker.accountId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.name;
        // Worked values: name "a" with a null id gives 97 times 31, which is 3007; a null name
        // with id 5 gives 0 plus 5, which is 5.
        int _hash = (str == null ? 0 : str.hashCode()) * 31;
        Long l = this.accountId;
        return _hash + (l != null ? l.hashCode() : 0);
    }

    public String toString() {
        return "Speaker(name=" + this.name + ", accountId=" + this.accountId + ")";
    }

    /**
     * Called directly by Sermon's createFromParcel once its presence flag reads 1.
     */
    public static final Creator<Speaker> CREATOR;

    static {
        class Speaker_Parcelable_Creator implements Creator<Speaker> {
            @Override
            public Speaker createFromParcel(Parcel parcel) {
                // Reads the name, then the flag; the long is read only when the flag is not 0.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String name = parcel.readString();
                Long accountId;
                if (parcel.readInt() == 0) {
                    accountId = null;
                } else {
                    accountId = parcel.readLong();
                }
                return new Speaker(name, accountId);
            }

            @Override
            public Speaker[] newArray(int size) {
                return new Speaker[size];
            }
        };
        CREATOR = new Speaker_Parcelable_Creator();
    }
}
