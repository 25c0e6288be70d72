/*
 * Converts GetCurrentUserResponseDto to and from a JSON object carrying one required "currentUser"
 * object, which is handed to the Moshi adapter for CurrentUserDto. fromJson ignores other keys and
 * fails on a null or missing currentUser; otherwise it wraps the decoded value. toJson writes the
 * value under the same key.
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

public final class GetCurrentUserResponseDtoJsonAdapter extends JsonAdapter {
    public final JsonAdapter currentUserAdapter;
    public final Options options = Options.of("currentUser");
    
    public GetCurrentUserResponseDtoJsonAdapter(Moshi moshi) {
        currentUserAdapter = moshi.adapter(CurrentUserDto.class, Util.NO_ANNOTATIONS, "currentUser");
    }

    @Override
    public Object fromJson(final JsonReader reader) throws IOException{
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        CurrentUserDto currentUser = null;
        
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    // Unknown keys are skipped along with their values, and the loop goes on to
                    // the next name.
                    continue;
                }
                case 0: {
                    currentUser = (CurrentUserDto) currentUserAdapter.fromJson(reader);
                    // A JSON null for currentUser is rejected at once with an error naming the
                    // property. If the key repeats, the later value overwrites the earlier one.
                    if (currentUser == null) {
                        throw Util.unexpectedNull("currentUser", "currentUser", reader);
                    }
                }
            }
        }
        
        reader.endObject();
        // Only an absent key leaves currentUser null here. The check runs after endObject, so the
        // whole object has already been consumed when the missing-property error is raised.
        if (currentUser == null) {
            throw Util.missingProperty("currentUser", "currentUser", reader);
        }
        
        return new GetCurrentUserResponseDto(currentUser);
    }

    @Override
    public void toJson(JsonWriter writer, final Object obj) throws IOException{
        GetCurrentUserResponseDto value = (GetCurrentUserResponseDto) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO fails here; wrap the adapter with nullSafe() to handle nullable values.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("currentUser");
        
        currentUserAdapter.toJson(writer, value.currentUser);
        writer.endObject();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(45);
        // Yields "GeneratedJsonAdapter(GetCurrentUserResponseDto)".
        sb.append("GeneratedJsonAdapter(");
        sb.append("GetCurrentUserResponseDto");
        sb.append(')');

        String string = sb.toString();

        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }
}
