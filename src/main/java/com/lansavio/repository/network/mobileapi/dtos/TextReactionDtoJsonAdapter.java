/*
 * Converts TextReactionDto to and from a JSON object with the keys value and sourceIds. fromJson
 * accepts the keys in any order, skips unknown keys and requires both known keys to be present
 * with non-null values. toJson always writes both keys in a fixed order. Both directions pass the
 * field values to element adapters fetched once from Moshi in the constructor.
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

public final class TextReactionDtoJsonAdapter extends JsonAdapter<TextReactionDto> {

    /**
     * selectName returns a key's index in this list, 0 for value and 1 for sourceIds, or -1 for
     * any other key, so the switch cases must follow this order.
     */
    public final Options options = Options.of("value", "sourceIds");
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<List<Long>> sourceIdsAdapter;

    public TextReactionDtoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "value");
        // Types.newParameterizedType keeps the Long element type, so Moshi supplies a list adapter
        // that reads each element as a Long.
        this.sourceIdsAdapter = moshi.adapter(Types.newParameterizedType(List.class, Long.class), Util.NO_ANNOTATIONS, "sourceIds");
    }

    @Override
    public TextReactionDto fromJson(JsonReader reader) throws IOException{
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String value__ = null;
        List<Long> sourceIds = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // An unknown key is consumed along with its value, which leaves the reader
                // positioned at the next key.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    value__ = this.stringAdapter.fromJson(reader);
                    // An explicit JSON null fails here at once, before the rest of the object is
                    // read.
                    if (value__ == null) {
                        throw Util.unexpectedNull("value__", "value", reader);
                    }
                    break;
                case 1:
                    sourceIds = this.sourceIdsAdapter.fromJson(reader);
                    if (sourceIds == null) {
                        throw Util.unexpectedNull("sourceIds", "sourceIds", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // A key that arrived as null has already failed inside the loop, so a null here means the
        // key never appeared at all.
        if (value__ == null) {
            throw Util.missingProperty("value__", "value", reader);
        }
        if (sourceIds == null) {
            throw Util.missingProperty("sourceIds", "sourceIds", reader);
        }
        return new TextReactionDto(value__, sourceIds);
    }

    @Override
    public void toJson(JsonWriter writer, TextReactionDto value) throws IOException{
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is rejected outright rather than written as JSON null; the message points
        // callers to the nullSafe wrapper.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("value");
        this.stringAdapter.toJson(writer, value.value);
        writer.name("sourceIds");
        this.sourceIdsAdapter.toJson(writer, value.sourceIds);
        writer.endObject();
    }

    @Override
    public String toString() {
        // The capacity only presizes the buffer; the returned text is always the same fixed label.
        StringBuilder builderAction = new StringBuilder(39);
        builderAction.append("GeneratedJsonAdapter(TextReactionDto)");
        String string = builderAction.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }
}
