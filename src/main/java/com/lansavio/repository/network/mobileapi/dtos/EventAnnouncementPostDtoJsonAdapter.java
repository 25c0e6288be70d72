/*
 * Reads and writes EventAnnouncementPostDto as a JSON object with "banner" and "event", delegating
 * to Moshi adapters for AmberAssetDto and CalendarItemDto. Both keys are required and non-null.
 * fromJson throws unexpectedNull on a JSON null and missingProperty on an absent key, and skips
 * any other key. toJson writes both keys in that order.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

public final class EventAnnouncementPostDtoJsonAdapter extends JsonAdapter<EventAnnouncementPostDto> {
    public final JsonAdapter<AmberAssetDto> bannerAdapter;
    public final JsonAdapter<CalendarItemDto> eventAdapter;
    /**
     * Indices in this list match the switch cases in fromJson, with 0 for "banner" and 1 for
     * "event"; reordering one requires reordering the other.
     */
    public final Options options;

    @Override
    public EventAnnouncementPostDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Null here means "not read yet"; the checks after endObject turn a still-null value into
        // a missingProperty error.
        AmberAssetDto banner = null;
        CalendarItemDto event = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case 0:
                    banner = this.bannerAdapter.fromJson(reader);
                    // A JSON null for "banner" fails at once, which is distinct from the key being
                    // absent.
                    if (banner == null) {
                        throw Util.unexpectedNull("banner", "banner", reader);
                    }
                    break;
                case 1:
                    event = eventAdapter.fromJson(reader);
                    if (event == null) {
                        throw Util.unexpectedNull("event", "event", reader);
                    }
                    break;
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }

        reader.endObject();
        // Example: an object holding only "event" reaches here with banner null and fails on
        // "banner" before "event" is checked.
        if (banner == null) {
            throw Util.missingProperty("banner", "banner", reader);
        }
        if (event == null) {
            throw Util.missingProperty("event", "event", reader);
        }
        EventAnnouncementPostDto result = new EventAnnouncementPostDto(banner, event);
        return result;
    }

    public void toJson(JsonWriter writer, EventAnnouncementPostDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected here rather than written as JSON null.
        EventAnnouncementPostDto nonNullValue = (EventAnnouncementPostDto) Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("banner");
        this.bannerAdapter.toJson(writer, nonNullValue.banner);

        writer.name("event");
        this.eventAdapter.toJson(writer, nonNullValue.event);
        writer.endObject();
    }

    public String toString() {
        String result = "GeneratedJsonAdapter(EventAnnouncementPostDto)";
        return result;
    }

    /**
     * The option names and adapter field names must stay aligned with the keys written in toJson
     * and the cases in fromJson.
     */
    public EventAnnouncementPostDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("banner", "event");
        this.bannerAdapter = moshi.adapter(AmberAssetDto.class, Util.NO_ANNOTATIONS, "banner");
        this.eventAdapter = moshi.adapter(CalendarItemDto.class, Util.NO_ANNOTATIONS, "event");
    }
}
