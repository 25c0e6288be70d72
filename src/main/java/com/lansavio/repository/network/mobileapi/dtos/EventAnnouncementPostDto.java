/*
 * Immutable pairing of a banner asset and a calendar event, compared by value; Moshi is asked to
 * generate its JSON adapter.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;

@JsonClass(
        generateAdapter = true
)
public final class EventAnnouncementPostDto {

    public final AmberAssetDto banner;
    public final CalendarItemDto event;

    public EventAnnouncementPostDto(AmberAssetDto banner, CalendarItemDto event) {
        this.banner = banner;
        this.event = event;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EventAnnouncementPostDto)) {
            return false;
        } else {
            EventAnnouncementPostDto that = (EventAnnouncementPostDto)other;
            // Intrinsics.areEqual handles nulls and then uses equals, so banners are compared by
            // content, not identity.
            if (!Intrinsics.areEqual(this.banner, that.banner)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.event, that.event);
            }
        }
    }

    public int hashCode() {
        // Combined as banner hash * 31 + event hash. hashCode is called on both fields directly,
        // so both must be non-null; the adapter in this package refuses to build an instance
        // otherwise.
        int result = this.banner.hashCode();
        result = result * 31;
        result = result + this.event.hashCode();
        return result;
    }

    public String toString() {
        String result = "EventAnnouncementPostDto(banner=" + this.banner + ", event=" + this.event + ")";
        return result;
    }
}
