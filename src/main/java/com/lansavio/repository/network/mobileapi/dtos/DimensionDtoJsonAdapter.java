package com.lansavio.repository.network.mobileapi.dtos;

import java.util.Objects;

import unnamed.Annotations;
import unnamed.Intrinsics;
import unnamed.JsonAdapter;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import unnamed.MoshiUtil;
import unnamed.Moshi;
import unnamed.Options;

public final class DimensionDtoJsonAdapter extends JsonAdapter<DimensionDto> {

    /**
     * One primitive-int adapter serves both fields.
     */
    public final JsonAdapter<Integer> intAdapter;
    /**
     * This order sets the case numbers: "height" is 0 and "width" is 1.
     */
    public final Options options = Options.of("height", "width");

    public DimensionDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        this.intAdapter = moshi.adapter(Integer.TYPE, Annotations.NONE, "height");
    }

    @Override
    public DimensionDto fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        // Boxed so that null can mean "not seen yet" until the checks after the loop.
        Integer height = null;
        Integer width = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // selectName leaves an unknown name unread, so it must be skipped before its
                    // value.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    height = this.intAdapter.fromJson(reader);
                    // A JSON null is reported as an unexpected null. This is distinct from an
                    // absent key, which is checked after the loop.
                    if (height == null) {
                        throw MoshiUtil.unexpectedNull("height", "height", reader);
                    }
                    break;
                case 1:
                    width = this.intAdapter.fromJson(reader);
                    if (width == null) {
                        throw MoshiUtil.unexpectedNull("width", "width", reader);
                    }
                    break;
            }
        }
        reader.endObject();

        // Absent keys fail here with missingProperty, because neither dimension has a default.
        if (height == null) {
            throw MoshiUtil.missingProperty("height", "height", reader);
        }
        if (width == null) {
            throw MoshiUtil.missingProperty("width", "width", reader);
        }
        return new DimensionDto(height, width);
    }

    @Override
    public void toJson(JsonWriter writer, DimensionDto value_) {
        Intrinsics.checkNotNullParameter(writer, "writer");

        DimensionDto nonNullValue1 = Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("height");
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
