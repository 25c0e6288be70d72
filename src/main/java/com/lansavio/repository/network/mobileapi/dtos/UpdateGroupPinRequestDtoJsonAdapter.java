/*
 * Maps UpdateGroupPinRequestDto to and from a JSON object that holds one required boolean,
 * isPinned, through Moshi. fromJson checks each key against a prepared option list and skips
 * unknown keys. It rejects an isPinned that is null or absent, so every object it returns has a
 * real value. toJson always writes exactly that one key. The boolean delegate adapter is fetched
 * once in the constructor, and both directions use it.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;

public final class UpdateGroupPinRequestDtoJsonAdapter extends JsonAdapter {
    /**
     * selectName returns 0 for isPinned and -1 for any other key; the switch below relies on that
     * index.
     */
    public final Options options;
    public final JsonAdapter booleanAdapter;
    public UpdateGroupPinRequestDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("isPinned");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "isPinned");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException{
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Boxed so that null can mean the key has not been seen yet; if the key repeats, the last
        // value wins.
        Boolean isPinned = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // For an unknown key, both the name and its value are skipped, so for
                    // {"isPinned":true,"x":1} parsing goes on past "x".
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    isPinned = (Boolean) this.booleanAdapter.fromJson(reader);
                    if (isPinned == null) {
                        throw Util.unexpectedNull("isPinned", "isPinned", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // True only when the object had no isPinned key at all, as in {} or {"other":1}.
        if (isPinned == null) {
            throw Util.missingProperty("isPinned", "isPinned", reader);
        }
        return new UpdateGroupPinRequestDto(isPinned);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException{
        UpdateGroupPinRequestDto value_ = (UpdateGroupPinRequestDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("isPinned");
        this.booleanAdapter.toJson(writer, value_.isPinned);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(UpdateGroupPinRequestDto)";
    }
}
