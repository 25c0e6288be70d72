/*
 * Reads and writes FlagFeedItemRequestDto as a JSON object whose only property, itemKind, is
 * required. Unknown names are skipped, a JSON null for itemKind throws at once, and an absent
 * itemKind throws after the closing brace. With no optional property, there is no mask or
 * reflective constructor: the DTO is always built directly.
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

public final class FlagFeedItemRequestDtoJsonAdapter extends JsonAdapter {
    public final Options options;
    public final JsonAdapter itemKindAdapter;

    public FlagFeedItemRequestDtoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("itemKind");
        this.itemKindAdapter = moshi.adapter(FeedItemKind.class, EmptySet.INSTANCE, "itemKind");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        FeedItemKind itemKind = null;
        while(reader.hasNext()) {
            // A repeated itemKind overwrites the earlier value, so the last one wins.
            switch (reader.selectName(this.options)) {
                case 0:
                    itemKind = (FeedItemKind) this.itemKindAdapter.fromJson(reader);
                    if (itemKind == null) {
                        throw Util.unexpectedNull("itemKind", "itemKind", reader);
                    }
                    break;
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }

        reader.endObject();
        // Only reached with a null here when the name never appeared, since an explicit null
        // already threw inside the loop.
        if (itemKind == null) {
            throw Util.missingProperty("itemKind", "itemKind", reader);
        } else {
            return new FlagFeedItemRequestDto(itemKind);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        FlagFeedItemRequestDto dto = (FlagFeedItemRequestDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value passes the cast and is rejected with a hint to use nullSafe().
        Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("itemKind");
        this.itemKindAdapter.toJson(writer, dto.itemKind);
        writer.endObject();
    }

    @Override
    public String toString() {
        // Produces "GeneratedJsonAdapter(FlagFeedItemRequestDto)"; the argument is only an initial
        // capacity.
        StringBuilder builder = new StringBuilder(48);
        builder.append("GeneratedJsonAdapter(");
        builder.append("FlagFeedItemRequestDto");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
