/*
 * Holds one event's registration window together with the user's own registration status.
 * getRegistrationStatus derives an EventRegistrationStatus from these fields each time it is
 * called. Instances are immutable and travel through an Android Parcel, so writeToParcel and
 * CREATOR must keep the same field order. equals and hashCode cover all four fields.
 */
package com.lansavio.repository.models.calendar.registration;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.ZonedDateTime;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class EventRegistration implements Parcelable {
	@NotNull
	public final UserRegistrationStatus status;

	public final boolean open;

	@Nullable
	public final ZonedDateTime startDate;

	@NotNull
	public final ZonedDateTime endDate;

	public EventRegistration(@NotNull UserRegistrationStatus status, boolean open, @Nullable ZonedDateTime startDate, @NotNull ZonedDateTime endDate) {
		Intrinsics.checkNotNullParameter(status, "userStatus");
		Intrinsics.checkNotNullParameter(endDate, "endDate");
		this.status = status;
		this.open = open;
		this.startDate = startDate;
		this.endDate = endDate;
	}

	/**
	 * The checks run in a fixed order. A closed registration is CLOSED even after its end date.
	 * Next, ENDED applies only when now is strictly after endDate. BEFORE applies only when
	 * startDate is set and now is earlier than it. Example: open, start 09:00, end 17:00. At now =
	 * 09:00 the result is OPEN, because isBefore is false at the exact start. At 17:00 the result
	 * is also OPEN. A null startDate means there is no lower bound.
	 */
	@NotNull
	public final EventRegistrationStatus getRegistrationStatus() {
		// isAfter and isBefore compare instants, so the system default zone used by now() does not
		// change the outcome.
		ZonedDateTime currentDate = ZonedDateTime.now();
		if (!open) {
			return EventRegistrationStatus.CLOSED;
		}
		if (currentDate.isAfter(endDate)) {
			return EventRegistrationStatus.ENDED;
		}
		return startDate == null || !currentDate.isBefore(startDate) ? EventRegistrationStatus.OPEN : EventRegistrationStatus.BEFORE;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * The status is written by enum name and open as 1 or 0. The dates go through Java
	 * serialization, so a null startDate is written as null and read back as null.
	 */
	public void writeToParcel(@NotNull Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		out.writeString(status.name());
		out.writeInt(open ? 1 : 0);
		out.writeSerializable(startDate);
		out.writeSerializable(endDate);
	}

	@NotNull
	public static final Creator<EventRegistration> CREATOR = new Creator<EventRegistration>() {
		public EventRegistration createFromParcel(@NotNull Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// Reads happen in exactly the write order, because Java evaluates arguments left to
			// right. An unknown status name makes Enum.valueOf throw.
			return new EventRegistration(
					Enum.valueOf(UserRegistrationStatus.class, parcel.readString()),
					parcel.readInt() != 0,
					(ZonedDateTime) parcel.readSerializable(),
					(ZonedDateTime) parcel.readSerializable()
			);
		}

		public EventRegistration[] newArray(int size) {
			return new EventRegistration[size];
		}
	};

	public boolean equals(@Nullable Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof EventRegistration)) {
			return false;
		}
		EventRegistration other = (EventRegistration) obj;
		if (status != other.status) {
			return false;
		}
		if (open != other.open) {
			return false;
		}
		if (!Intrinsics.areEqual(startDate, other.startDate)) {
			return false;
		}
		if (!Intrinsics.areEqual(endDate, other.endDate)) {
			return false;
		}
		return true;
	}

	/**
	 * This is a 31-multiplier chain over the same four fields that equals compares, with 0
	 * standing in for a null startDate.
	 */
	public int hashCode() {
		int hashCode = status.hashCode();
		hashCode = hashCode * 31 + (open ? 1 : 0);
		hashCode = hashCode * 31 + (startDate == null ? 0 : startDate.hashCode());
		hashCode = hashCode * 31 + (endDate.hashCode());
		return hashCode;
	}

	@NotNull
	public String toString() {
		return "EventRegistration(userStatus=" + status + ", isOpen=" + open + ", startDate=" + startDate + ", endDate=" + endDate + ")";
	}
}
