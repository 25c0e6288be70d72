/*
 * Reads and writes a JSON object whose single required field is "post". The nested value goes
 * through a PostDto adapter taken from Moshi. fromJson walks the keys, skips unknown ones and
 * builds GetPostResponseDto only after the object is closed, so a missing or null post never
 * reaches the constructor. toJson writes the same single key back.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class GetPostResponseDtoJsonAdapter extends JsonAdapter {
    /**
     * Options pre-encodes the key list, so selectName returns 0 for "post" and -1 for any other
     * name.
     */
    public final Options options = Options.of("post");

    public final JsonAdapter postAdapter;

    public GetPostResponseDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // Looked up once per adapter instance and reused on every call; the empty annotation set
        // asks Moshi for the plain PostDto adapter.
        this.postAdapter = moshi.adapter(PostDto.class, EmptySet.INSTANCE, "post");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        PostDto post = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // On -1 the name has not been consumed, so skipName and then skipValue drop the
                // whole unknown pair and leave the reader on the next key.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    post = (PostDto)this.postAdapter.fromJson(reader);
                    // An explicit JSON null fails here, while an absent key is caught by the
                    // missingProperty check after the loop; a repeated "post" key overwrites the
                    // earlier value.
                    if (post == null) {
                        throw Util.unexpectedNull("post", "post", reader);
                    }
            }
        }

        // endObject must come before the DTO is built, so that the caller's reader is left past
        // the closing brace.
        reader.endObject();
        if (post == null) {
            throw Util.missingProperty("post", "post", reader);
        }
        else {
            return new GetPostResponseDto(post);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        GetPostResponseDto value_ = (GetPostResponseDto)value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused here rather than written, and the message points callers at
        // nullSafe.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("post");
        this.postAdapter.toJson(writer, value_.post);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("GeneratedJsonAdapter(").append("GetPostResponseDto").append(')');
        String text = builder.toString();
        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).\u2026builderAction).toString()");
        return text;
    }
}
