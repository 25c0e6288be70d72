/*
 * Parcelable value object holding an optional EventAttendance, a ZonedDateTime, a guests-allowed
 * flag and a guest count, with equals, hashCode and toString over all four. eventAttendance and
 * guestCount are not final and can be reassigned after construction, which changes what equals and
 * hashCode return. writeToParcel and CREATOR must keep the same field order.
 */
package com.lansavio.repository.models.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.ZonedDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class Rsvp implements Parcelable {
    public EventAttendance eventAttendance;
    public final ZonedDateTime respondByDate;
    public final boolean allowGuests;
    public int guestCount;

    public Rsvp(
            EventAttendance eventAttendance,
            ZonedDateTime respondByDate,
            boolean allowGuests,
            int guestCount
    ) {
        this.eventAttendance = eventAttendance;
        this.respondByDate = respondByDate;
        this.allowGuests = allowGuests;
        this.guestCount = guestCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Rsvp)) return false;
        else {
            Rsvp rsvp = (Rsvp) other;
            if (this.eventAttendance != rsvp.eventAttendance) return false;
            else if (!Intrinsics.areEqual(this.respondByDate, rsvp.respondByDate)) {
                return false;
            } else if (this.allowGuests != rsvp.allowGuests) {
                return false;
            } else return this.guestCount == rsvp.guestCount;
        }
    }

    @Override
    public int hashCode() {
        int result = this.eventAttendance == null ? 0 : this.eventAttendance.hashCode();
        result *= 31;
        result += this.respondByDate == null ? 0 : this.respondByDate.hashCode();
        result *= 31;
        // allowGuests adds 1 or 0, and each step multiplies by 31 so field order matters. With
        // attendance and date null, allowGuests true and guestCount 2, the result is 1 * 31 + 2 =
        // 33.
        result += this.allowGuests ? 1 : 0;
        result *= 31;
        return result + Integer.hashCode(this.guestCount);
    }

    @Override
    public String toString() {
        return "Rsvp(eventAttendance=" + this.eventAttendance + ", respondByDate=" + this.respondByDate + ", allowGuests=" + this.allowGuests + ", guestCount=" + this.guestCount + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // A null attendance is encoded as a lone 0; otherwise 1 comes before the constant's name.
        if (this.eventAttendance == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(this.eventAttendance.name());
        }

        // The date uses Java serialization rather than a custom encoding, and the reader casts the
        // result of readSerializable back to ZonedDateTime.
        out.writeSerializable(this.respondByDate);
        out.writeInt(this.allowGuests ? 1 : 0);
        out.writeInt(this.guestCount);
    }

    public static final Parcelable.Creator<Rsvp> CREATOR;
    static {
        CREATOR = new Parcelable.Creator<Rsvp>() {

            @Override
            public Rsvp createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Arguments are evaluated left to right, so the reads happen in write order: flag,
                // optional name, date, allowGuests as a nonzero int, then guestCount.
                return new Rsvp((parcel.readInt() == 0 ? null : EventAttendance.valueOf(parcel.readString())), (ZonedDateTime) parcel.readSerializable(), (parcel.readInt() != 0), parcel.readInt());
            }

            @Override
            public Rsvp[] newArray(int size) {
                return new Rsvp[size];
            }
        };
    }
}
