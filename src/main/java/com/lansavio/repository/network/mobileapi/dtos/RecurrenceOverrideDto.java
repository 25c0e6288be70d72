/*
 * Value holder for an all-day flag and the strings date, start and end. equals, hashCode and
 * toString all work on values, and Moshi is asked to generate its JSON adapter.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class RecurrenceOverrideDto {
    public final boolean allDay;
    public final String date;
    public final String start;
    public final String end;

    public RecurrenceOverrideDto(final boolean allDay, final String date, final String start, final String end) {
        this.allDay = allDay;
        this.date = date;
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecurrenceOverrideDto)) {
            return false;
        }
        final RecurrenceOverrideDto recurrenceOverrideDto = (RecurrenceOverrideDto)other;
        // Fields are compared in declaration order, and the first mismatch returns false. Strings
        // go through Intrinsics.areEqual, which treats two nulls as equal.
        if (this.allDay != recurrenceOverrideDto.allDay) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, recurrenceOverrideDto.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.start, recurrenceOverrideDto.start)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.end, recurrenceOverrideDto.end)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int allDayHash = this.allDay ? 1 : 0;
        // The conditional maps the flag to 1 or 0, so the running hash starts at 31 when allDay is
        // true and at 0 when it is false. Each later string adds its hash and, except the last,
        // the sum is multiplied by 31.
        int hash = (allDayHash != 0 ? 1 : allDayHash) * 31;
        int dateHash = (this.date.hashCode() + hash) * 31;
        int startHash = (this.start.hashCode() + dateHash) * 31;
        return this.end.hashCode() + startHash;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("RecurrenceOverrideDto(allDay=").append(this.allDay).append(", date=").append(this.date)
                .append(", start=").append(this.start).append(", end=").append(this.end).append(")").toString();
    }
}
