/*
 * Converts UpdateMessageReactionRequestDto to and from a JSON object with one required string key,
 * textReaction. fromJson reads the keys in any order and skips unknown ones. It throws if the
 * value is null or the key is missing, so every object it returns carries a non-null string.
 * toJson always writes the one key.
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

public final class UpdateMessageReactionRequestDtoJsonAdapter extends JsonAdapter {
    public final Options options;
    /**
     * Fetched once from the Moshi instance with no qualifier annotations and used for both reading
     * and writing.
     */
    public final JsonAdapter stringAdapter;
    public UpdateMessageReactionRequestDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("textReaction");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "textReaction");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException{
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String textReaction = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A JSON null comes back as null here and is turned into an unexpectedNull
                    // error; if the key repeats, the last value is kept.
                    textReaction = (String) this.stringAdapter.fromJson(reader);
                    if (textReaction == null) {
                        throw Util.unexpectedNull("textReaction", "textReaction", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // True only when the key never appeared, as in {} or {"other":1}; a present key with a
        // null value has already failed above.
        if (textReaction == null) {
            throw Util.missingProperty("textReaction", "textReaction", reader);
        }
        return new UpdateMessageReactionRequestDto(textReaction);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException{
        UpdateMessageReactionRequestDto value_ = (UpdateMessageReactionRequestDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("textReaction");
        this.stringAdapter.toJson(writer, value_.textReaction);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(UpdateMessageReactionRequestDto)";
    }
}
