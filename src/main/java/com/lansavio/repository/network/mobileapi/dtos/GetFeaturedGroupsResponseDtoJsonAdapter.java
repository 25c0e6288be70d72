/*
 * Converts GetFeaturedGroupsResponseDto to and from a JSON object whose required "groups" property
 * is an array of AccountDto. The array is handled by a Moshi adapter for List<AccountDto>.
 * fromJson ignores other keys and throws if groups is null or absent, so the DTO always receives a
 * non-null list. toJson writes the list back under "groups".
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class GetFeaturedGroupsResponseDtoJsonAdapter extends JsonAdapter {
    public final JsonAdapter groupsAdapter;
    public final Options options = Options.of("groups");

    public GetFeaturedGroupsResponseDtoJsonAdapter(Moshi moshi) {
        // The parameterized List<AccountDto> type makes Moshi decode each element with the
        // AccountDto adapter; an empty array yields an empty, non-null list.
        groupsAdapter = moshi.adapter(Types.newParameterizedType(List.class, AccountDto.class), Util.NO_ANNOTATIONS, "groups");
    }

    @Override
    public Object fromJson(final JsonReader reader) throws IOException{
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List<AccountDto> groups = null;
        
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    // After an unknown key and its value are skipped, the loop continues with the
                    // next name.
                    break;
                }
                case 0: {
                    groups = (List<AccountDto>) groupsAdapter.fromJson(reader);
                    // An explicit "groups": null fails here; a repeated key replaces the earlier
                    // list.
                    if (groups == null) {
                        throw Util.unexpectedNull("groups", "groups", reader);
                    }
                }
            }
        }
        
        reader.endObject();
        // A null here means "groups" was missing, since a null value already threw inside the
        // loop.
        if (groups == null) {
            throw Util.missingProperty("groups", "groups", reader);
        }
        
        return new GetFeaturedGroupsResponseDto(groups);
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException{
        GetFeaturedGroupsResponseDto value = (GetFeaturedGroupsResponseDto) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO throws with this message instead of being written as JSON null.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("groups");
        groupsAdapter.toJson(writer, value.groups);
        writer.endObject();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(48);
        // Result is "GeneratedJsonAdapter(GetFeaturedGroupsResponseDto)".
        sb.append("GeneratedJsonAdapter(");
        sb.append("GetFeaturedGroupsResponseDto");
        sb.append(')');
        
        String string = sb.toString();
        
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }
}
