/*
 * Reads and writes DimensionDto as a JSON object with "height" and "width" numbers, using one
 * Moshi int adapter for both. Both keys are required. A missing key or a JSON null makes the read
 * fail instead of defaulting, and unknown keys are skipped.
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

public final class DimensionDtoJsonAdapter extends JsonAdapter<DimensionDto> {

    /**
     * Shared by both fields. The "height" name given when fetching it only serves as context for
     * that lookup.
     */
    public final JsonAdapter<Integer> intAdapter;
    public final Options options = Options.of("height", "width");

    public DimensionDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        this.intAdapter = moshi.adapter(Integer.TYPE, Util.NO_ANNOTATIONS, "height");
    }

    @Override
    public DimensionDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        // Boxed so that null can mean "not seen yet"; the checks after the loop turn that into
        // missingProperty errors.
        Integer height = null;
        Integer width = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    height = this.intAdapter.fromJson(reader);
                    // A JSON null for this primitive field is reported as unexpectedNull, which is
                    // distinct from the missingProperty error for an absent key.
                    if (height == null) {
                        throw Util.unexpectedNull("height", "height", reader);
                    }
                    break;
                case 1:
                    width = this.intAdapter.fromJson(reader);
                    if (width == null) {
                        throw Util.unexpectedNull("width", "width", reader);
                    }
                    break;
            }
        }
        reader.endObject();

        // Example: {"width":5} arrives here with height still null and throws missingProperty for
        // "height".
        if (height == null) {
            throw Util.missingProperty("height", "height", reader);
        }
        if (width == null) {
            throw Util.missingProperty("width", "width", reader);
        }
        return new DimensionDto(height, width);
    }

    @Override
    public void toJson(JsonWriter writer, DimensionDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");

        DimensionDto nonNullValue1 = Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("height");
        // The int is boxed to Integer for the adapter, and both keys are always written in this
        // order.
        this.intAdapter.toJson(writer, nonNullValue1.height);
        writer.name("width");
        this.intAdapter.toJson(writer, nonNullValue1.width);
        writer.endObject();
    }

    @Override
    public String toString() {
        String result = "GeneratedJsonAdapter(DimensionDto)";
        return result;
    }
}
