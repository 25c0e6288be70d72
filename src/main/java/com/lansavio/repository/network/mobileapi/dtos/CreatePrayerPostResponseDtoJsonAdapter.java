/*
 * Reads and writes CreatePrayerPostResponseDto as a JSON object with one required numeric postId
 * using Moshi. The constructor fetches the long delegate once, and toJson writes the single key.
 * fromJson skips unknown keys, rejects an explicit null postId and fails if postId never appears.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;

public final class CreatePrayerPostResponseDtoJsonAdapter extends JsonAdapter {

    public final Options options;
    public final JsonAdapter postIdAdapter;

    public CreatePrayerPostResponseDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Options options = Options.of("postId");
        this.options = options;
        // Requested for the primitive long type; fromJson casts the delegate's result to a boxed
        // Long so that absence can be represented as null.
        JsonAdapter adapter = moshi.adapter(Long.TYPE, Util.NO_ANNOTATIONS, "postId");
        this.postIdAdapter = adapter;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        CreatePrayerPostResponseDto value_ = (CreatePrayerPostResponseDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Rejects a null DTO before beginObject, so no partial object is written.
        Objects.requireNonNull(value_, "value_ was null! " + "Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("postId");
        this.postIdAdapter.toJson(writer, value_.postId);
        writer.endObject();
    }

    @Override
    public String toString() {
        // Returns the same fixed label on every call; the capacity only pre-sizes the builder.
        StringBuilder stringBuilder = new StringBuilder(57);
        stringBuilder.append("GeneratedJsonAdapter");
        String str = "(CreatePrayerPostResponseDto)";
        stringBuilder.append(str);
        String name = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(name, "StringBuilder(capacity).\u2026builderAction).toString()");
        return name;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        long postIdValue = 0L;
        Long postId = null;
        // If postId appears more than once, each later value replaces the earlier one.
        while (reader.hasNext()) {
            String str = "postId";
            switch(reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    postId = (Long) this.postIdAdapter.fromJson(reader);
                    if (postId == null) {
                        // A JSON null fails here, while a missing key fails only after endObject.
                        throw Util.unexpectedNull(str, str, reader);
                    }
            }
        }
        reader.endObject();
        Long id = postId;
        String idName = "postId";
        // Reached when no postId key was present at all.
        if (id == null) {
            throw Util.missingProperty(idName, idName, reader);
        }
        else {
            postIdValue = id.longValue();
            CreatePrayerPostResponseDto result = new CreatePrayerPostResponseDto(postIdValue);
            return result;
        }
    }
}
