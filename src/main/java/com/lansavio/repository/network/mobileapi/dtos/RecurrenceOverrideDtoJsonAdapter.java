/*
 * Converts RecurrenceOverrideDto to and from a JSON object with allDay, date, start and end, all
 * of them required. fromJson reads keys in any order, skips unknown ones, and rejects a JSON null
 * for any key as soon as it is read. After the object closes, it reports the first absent key in
 * the order allDay, date, start, end. No field has a default, so there is no bit mask or
 * reflective constructor, and toJson writes the four keys in the same order.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

public final class RecurrenceOverrideDtoJsonAdapter extends JsonAdapter<RecurrenceOverrideDto> {
    public final Options options;
    public final JsonAdapter<Boolean> allDayAdapter;
    /**
     * One String adapter, looked up under the date name, serves all three string fields.
     */
    public final JsonAdapter<String> stringAdapter;

    public RecurrenceOverrideDtoJsonAdapter(final Moshi moshi) {
        options = Options.of("allDay", "date", "start", "end");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        final JsonAdapter<Boolean> allDayAdapter = moshi.adapter(Boolean.TYPE, Util.NO_ANNOTATIONS, "allDay");
        this.allDayAdapter = allDayAdapter;
        final JsonAdapter<String> stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "date");
        this.stringAdapter = stringAdapter;
    }

    @Override
    public RecurrenceOverrideDto fromJson(final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Boolean allDay = null;
        String date = null;
        String start = null;
        String end = null;
        reader.beginObject();
        while (reader.hasNext()) {
            final int selected = reader.selectName(this.options);
            switch (selected) {
                case 0:
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    allDay = this.allDayAdapter.fromJson(reader);
                    if (allDay == null) {
                        throw Util.unexpectedNull("allDay", "allDay", reader);
                    }
                    continue;
                case 1:
                    date = this.stringAdapter.fromJson(reader);
                    if (date == null) {
                        throw Util.unexpectedNull("date", "date", reader);
                    }
                    continue;
                case 2:
                    start = this.stringAdapter.fromJson(reader);
                    if (start == null) {
                        throw Util.unexpectedNull("start", "start", reader);
                    }
                    continue;
                case 3:
                    end = this.stringAdapter.fromJson(reader);
                    if (end == null) {
                        throw Util.unexpectedNull("end", "end", reader);
                    }
                    continue;
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
            }
        }
        reader.endObject();
        if (allDay == null) {
            throw Util.missingProperty("allDay", "allDay", reader);
        }
        // Unboxing is reached only after the null check, so it cannot throw.
        final boolean allDayValue = (boolean)allDay;
        if (date == null) {
            throw Util.missingProperty("date", "date", reader);
        }
        if (start == null) {
            throw Util.missingProperty("start", "start", reader);
        }
        // For example, an object with allDay, date and start but no end passes the earlier checks
        // and fails here with a missing end property.
        if (end != null) {
            return new RecurrenceOverrideDto(allDayValue, date, start, end);
        }
        throw Util.missingProperty("end", "end", reader);
    }

    @Override
    public void toJson(final JsonWriter namedTarget, final RecurrenceOverrideDto value) throws IOException {
        Intrinsics.checkNotNullParameter(namedTarget, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        namedTarget.beginObject();
        namedTarget.name("allDay");
        // Writes the allDay value, then the "date" name.
        this.allDayAdapter.toJson(namedTarget, value.allDay); namedTarget.name("date");
        this.stringAdapter.toJson(namedTarget, value.date);
        namedTarget.name("start");
        this.stringAdapter.toJson(namedTarget, value.start);
        namedTarget.name("end");
        this.stringAdapter.toJson(namedTarget, value.end);
        namedTarget.endObject();
    }

    @Override
    public String toString() {
        // The check receives a constant, so it always passes and the label is fixed.
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(RecurrenceOverrideDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(RecurrenceOverrideDto)";
    }
}
