package com.lansavio.repository.network.mobileapi.dtos;

import java.util.List;
import java.util.Objects;

import unnamed.Annotations;
import unnamed.Intrinsics;
import unnamed.JsonAdapter;
import unnamed.JsonReader;
import unnamed.Moshi;
import unnamed.NamedTarget;
import unnamed.Options;
import unnamed.Types;
import unnamed.Util;

/**
 * Reads and writes GetFeaturedGroupsResponseDto. "groups" is a required list of AccountDto that
 * must not be null.
 */
public final class GetFeaturedGroupsResponseDtoJsonAdapter extends JsonAdapter {
    public final JsonAdapter groupsAdapter;
    public final Options options = Options.of("groups");

    public GetFeaturedGroupsResponseDtoJsonAdapter(Moshi moshi) {
        // The List<AccountDto> parameterized type makes Moshi read each element with AccountDto's
        // adapter.
        groupsAdapter = moshi.adapter(Types.newParameterizedType(List.class, AccountDto.class), Annotations.NONE, "groups");
    }

    @Override
    public Object read(final JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List<AccountDto> groups = null;
        
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    break;
                }
                case 0: {
                    groups = (List<AccountDto>) groupsAdapter.read(reader);
                    // A JSON null list fails here, while an empty array is accepted. A repeated
                    // "groups" replaces the earlier list.
                    if (groups == null) {
                        throw Util.unexpectedNull("groups", "groups", reader);
                    }
                }
            }
        }
        
        reader.endObject();
        // An absent "groups" fails after the object is closed.
        if (groups == null) {
            throw Util.missingProperty("groups", "groups", reader);
        }
        
        return new GetFeaturedGroupsResponseDto(groups);
    }

    @Override
    public void write(NamedTarget writer, Object obj) {
        GetFeaturedGroupsResponseDto value = (GetFeaturedGroupsResponseDto) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected before anything is written.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("groups");
        groupsAdapter.write(writer, value.groups);
        writer.endObject();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(48);
        sb.append("GeneratedJsonAdapter(");
        sb.append("GetFeaturedGroupsResponseDto");
        sb.append(')');
        
        String string = sb.toString();
        
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }
}
