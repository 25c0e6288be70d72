/*
 * Converts GetFeaturedGroupResponseDto to and from a JSON object whose required "group" property
 * is an AccountDto, delegating that nested object to Moshi's AccountDto adapter. fromJson consumes
 * the whole object and skips unknown keys. It then fails if group was null or missing. toJson
 * writes the one key.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class GetFeaturedGroupResponseDtoJsonAdapter extends JsonAdapter {
    public final JsonAdapter groupAdapter;
    /**
     * selectName returns 0 for "group" and -1 for anything else.
     */
    public final Options options = Options.of("group");

    public GetFeaturedGroupResponseDtoJsonAdapter(Moshi moshi) {
        groupAdapter = moshi.adapter(AccountDto.class, Util.NO_ANNOTATIONS, "group");
    }

    @Override
    public Object fromJson(final JsonReader reader) throws IOException{
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        AccountDto group = null;
        
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    // Skipping both the name and its value keeps the reader positioned at the next
                    // key or at the end of the object.
                    break;
                }
                case 0: {
                    group = (AccountDto) groupAdapter.fromJson(reader);
                    // A JSON null for group throws immediately; errors raised inside the nested
                    // AccountDto adapter propagate unchanged.
                    if (group == null) {
                        throw Util.unexpectedNull("group", "group", reader);
                    }
                }
            }
        }
        
        reader.endObject();
        // Reached with null only when "group" was absent, because a present null has already
        // thrown.
        if (group == null) {
            throw Util.missingProperty("group", "group", reader);
        }
        
        return new GetFeaturedGroupResponseDto(group);
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException{
        GetFeaturedGroupResponseDto value = (GetFeaturedGroupResponseDto) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is refused here with this message.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("group");
        groupAdapter.toJson(writer, value.group);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(39);
        // Returns "GeneratedJsonAdapter(GetFeaturedGroupResponseDto)".
        sb.append("GeneratedJsonAdapter(");
        sb.append("GetFeaturedGroupResponseDto");
        sb.append(')');
        
        String string = sb.toString();
        
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }
}
