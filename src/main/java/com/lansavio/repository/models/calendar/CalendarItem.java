/*
 * Represents one calendar event as an immutable Parcelable value. id, title and both dates are
 * required, while location, description, cover photo, video url, phone number, recurrence, rsvp
 * and registration may be absent. writeToParcel flattens the fourteen fields into a Parcel in a
 * fixed sequence, and CREATOR rebuilds them by reading the same sequence, so both must be edited
 * together. equals, hashCode and toString span every field, and hashCode depends on the
 * constructor's null checks for the four required ones.
 */
package com.lansavio.repository.models.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansavio.repository.models.assets.CroppedAmberImage;
import com.lansavio.repository.models.calendar.registration.EventRegistration;

import java.time.ZonedDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarItem implements Parcelable {
    public static final Parcelable.Creator<CalendarItem> CREATOR;
    public final String id;
    public final String title;
    public final ZonedDateTime startDate;
    public final ZonedDateTime endDate;
    public final boolean isAllDay;
    public final String location;
    public final String locationAddress;
    public final String description;
    public final CroppedAmberImage coverPhoto;
    public final String videoUrl;
    public final String phoneNumber;
    public final Recurrence recurrence;
    public final Rsvp rsvp;
    public final EventRegistration registration;

    static {
        // Android locates this creator through the public static CREATOR field, so that field's
        // name and modifiers must stay as they are.
        final class CalendarItemCreator implements Parcelable.Creator<CalendarItem> {
            @Override
            public CalendarItem createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // a 0 flag marks a missing cover photo, rsvp or registration
                CalendarItem item;
                // Arguments are evaluated left to right, so each read takes the next value
                // writeToParcel wrote. The sequence is two strings, two serialized dates, the
                // all-day int, three strings, the cover flag and photo, two strings, the
                // recurrence, then the rsvp and registration flags with their data. A null id,
                // title or date read here makes the constructor checks throw.
                item = new CalendarItem(parcel.readString(), parcel.readString(),
                        (ZonedDateTime) parcel.readSerializable(), (ZonedDateTime) parcel.readSerializable(),
                        parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readInt() == 0 ? null : CroppedAmberImage.CREATOR.createFromParcel(parcel),
                        parcel.readString(), parcel.readString(),
                        (Recurrence) parcel.readParcelable(CalendarItem.class.getClassLoader()),
                        parcel.readInt() == 0 ? null : Rsvp.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0 ? EventRegistration.CREATOR.createFromParcel(parcel) : null);
                return item;
            }

            @Override
            public CalendarItem[] newArray(int size) {
                return new CalendarItem[size];
            }
        }
        CREATOR = new CalendarItemCreator();
    }

    public CalendarItem(String id,
                        String title,
                        ZonedDateTime startDate,
                        ZonedDateTime endDate,
                        boolean isAllDay,
                        String location,
                        String locationAddress,
                        String description,
                        CroppedAmberImage coverPhoto,
                        String videoUrl,
                        String phoneNumber,
                        Recurrence recurrence,
                        Rsvp rsvp,
                        EventRegistration registration) {
        // These four checks throw on null, which lets hashCode call hashCode() on those fields
        // directly. The remaining object fields may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        this.id = id;
        this.title = title;
        this.startDate = startDate;
        this.endDate = endDate;
        this.isAllDay = isAllDay;
        this.location = location;
        this.locationAddress = locationAddress;
        this.description = description;
        this.coverPhoto = coverPhoto;
        this.videoUrl = videoUrl;
        this.phoneNumber = phoneNumber;
        this.recurrence = recurrence;
        this.rsvp = rsvp;
        this.registration = registration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof CalendarItem)) {
            return false;
        }

        var otherCalendarItem = (CalendarItem) other;

        // Fields are compared in declaration order with the null-safe areEqual, and the method
        // returns false at the first mismatch.
        if (!Intrinsics.areEqual(id, otherCalendarItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, otherCalendarItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(startDate, otherCalendarItem.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(endDate, otherCalendarItem.endDate)) {
            return false;
        }
        // isAllDay is a primitive, so it is compared with != instead of areEqual.
        if (isAllDay != otherCalendarItem.isAllDay) {
            return false;
        }
        if (!Intrinsics.areEqual(location, otherCalendarItem.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(locationAddress, otherCalendarItem.locationAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, otherCalendarItem.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(coverPhoto, otherCalendarItem.coverPhoto)) {
            return false;
        }
        if (!Intrinsics.areEqual(videoUrl, otherCalendarItem.videoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(phoneNumber, otherCalendarItem.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(recurrence, otherCalendarItem.recurrence)) {
            return false;
        }
        if (!Intrinsics.areEqual(rsvp, otherCalendarItem.rsvp)) {
            return false;
        }
        if (!Intrinsics.areEqual(registration, otherCalendarItem.registration)) {
            return false;
        }

        return true;
    }


    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, with true counting as 1 and
        // false or null as 0. For example, two fields hashing 5 and 2 combine to 5*31+2 = 157, and
        // int overflow wraps without error.
        var result = id.hashCode();

        result = (31 * result) + title.hashCode();
        result = (31 * result) + startDate.hashCode();
        result = (31 * result) + endDate.hashCode();
        result = (31 * result) + (isAllDay ? 1 : 0);
        result = (31 * result) + (location == null ? 0 : location.hashCode());
        result = (31 * result) + (locationAddress == null ? 0 : locationAddress.hashCode());
        result = (31 * result) + (description == null ? 0 : description.hashCode());
        result = (31 * result) + (coverPhoto == null ? 0 : coverPhoto.hashCode());
        result = (31 * result) + (videoUrl == null ? 0 : videoUrl.hashCode());
        result = (31 * result) + (phoneNumber == null ? 0 : phoneNumber.hashCode());
        result = (31 * result) + (recurrence == null ? 0 : recurrence.hashCode());
        result = (31 * result) + (rsvp == null ? 0 : rsvp.hashCode());
        result = (31 * result) + (registration == null ? 0 : registration.hashCode());

        return result;
    }

    @Override
    public String toString() {
        return "CalendarItem(id=" + id + ", title=" + title +
                ", startDate=" + startDate + ", endDate=" + endDate +
                ", isAllDay=" + isAllDay + ", location=" + location +
                ", locationAddress=" + locationAddress + ", description=" + description +
                ", coverPhoto=" + coverPhoto + ", videoUrl=" + videoUrl +
                ", phoneNumber=" + phoneNumber + ", recurrence=" + recurrence +
                ", rsvp=" + rsvp + ", registration=" + registration +
                ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fails fast on a null parcel before writing anything.
        Intrinsics.checkNotNullParameter(parcel, "out");
        {
            parcel.writeString(this.id);
            parcel.writeString(this.title);
            // ZonedDateTime is Serializable, so the dates go through Java serialization and come
            // back through readSerializable with a cast.
            parcel.writeSerializable(this.startDate);
            parcel.writeSerializable(this.endDate);
            // Stored as 1 or 0 and read back with any nonzero value meaning true.
            parcel.writeInt(this.isAllDay ? 1 : 0);
            parcel.writeString(this.location);
            parcel.writeString(this.locationAddress);
            parcel.writeString(this.description);

            // A presence flag precedes the nested data; without it the reader could not tell
            // whether photo data follows.
            if (this.coverPhoto == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                this.coverPhoto.writeToParcel(parcel, flags);
            }

            parcel.writeString(this.videoUrl);
            parcel.writeString(this.phoneNumber);
            // writeParcelable records the object's class and handles null itself, so recurrence
            // needs no separate flag. It is read back with readParcelable and this class's loader.
            parcel.writeParcelable(this.recurrence, flags);

            if (this.rsvp == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                this.rsvp.writeToParcel(parcel, flags);
            }

            // The registration block comes last, matching the final argument the creator reads.
            if (this.registration == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                this.registration.writeToParcel(parcel, flags);
            }
        }
    }
}
