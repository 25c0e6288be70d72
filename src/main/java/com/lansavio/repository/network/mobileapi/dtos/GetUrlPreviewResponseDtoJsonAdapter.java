/*
 * Converts a JSON object with one required "preview" field to and from GetUrlPreviewResponseDto.
 * The nested object goes through a PreviewDto adapter obtained from Moshi. fromJson skips unknown
 * keys and builds the DTO only after the closing brace. toJson emits the single key.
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

public final class GetUrlPreviewResponseDtoJsonAdapter extends JsonAdapter {
    /**
     * Key index 0 is "preview"; -1 marks any other name.
     */
    public final Options options = Options.of("preview");

    public final JsonAdapter previewAdapter;

    public GetUrlPreviewResponseDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // Resolved once when the adapter is built, so each fromJson and toJson call reuses it.
        this.previewAdapter = moshi.adapter(PreviewDto.class, EmptySet.INSTANCE, "preview");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        PreviewDto preview = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // -1 leaves the name unread, so both the name and its value have to be
                    // skipped.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    preview = (PreviewDto)this.previewAdapter.fromJson(reader);
                    // An explicit JSON null fails immediately, while a key that is absent is
                    // reported after the loop.
                    if (preview == null) {
                        throw Util.unexpectedNull("preview", "preview", reader);
                    }
            }
        }

        reader.endObject();
        // preview is null here only if the key never appeared.
        if (preview == null) {
            throw Util.missingProperty("preview", "preview", reader);
        }
        else {
            return new GetUrlPreviewResponseDto(preview);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        GetUrlPreviewResponseDto value_ = (GetUrlPreviewResponseDto)value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Writing a null DTO is refused instead of emitting JSON null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("preview");
        this.previewAdapter.toJson(writer, value_.preview);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("GeneratedJsonAdapter(").append("GetUrlPreviewResponseDto").append(')');
        String text = builder.toString();
        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).\u2026builderAction).toString()");
        return text;
    }
}
