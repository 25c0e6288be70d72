package com.lansavio.repository.network.mobileapi.dtos;

import java.util.Objects;

import unnamed.EmptySet;
import unnamed.Intrinsics;
import unnamed.JsonAdapter;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import unnamed.Moshi;
import unnamed.Options;
import unnamed.Util;

/**
 * itemKind is required and has no default, so no mask, reflective constructor or try block is
 * needed.
 */
public final class FlagFeedItemRequestDtoJsonAdapter extends JsonAdapter {
    public final Options options;
    public final JsonAdapter itemKindAdapter;

    public FlagFeedItemRequestDtoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.j(moshi, "moshi");
        this.options = Options.of("itemKind");
        this.itemKindAdapter = moshi.adapter(FeedItemKind.class, EmptySet.INSTANCE, "itemKind");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.j(reader, "reader");
        reader.b();

        FeedItemKind itemKind = null;
        while(reader.A()) {
            switch (reader.m0(this.options)) {
                case 0:
                    itemKind = (FeedItemKind) this.itemKindAdapter.fromJson(reader);
                    // An explicit null fails here. A missing key is caught after the loop.
                    if (itemKind == null) {
                        throw Util.k("itemKind", "itemKind", reader);
                    }
                    break;
                // Names outside options store nothing, so unknown keys are tolerated.
                case -1:
                    reader.r0();
                    reader.s0();
                    break;
            }
        }

        reader.s();
        // Covers an object without "itemKind". A repeated key keeps the last value read.
        if (itemKind == null) {
            throw Util.e("itemKind", "itemKind", reader);
        } else {
            return new FlagFeedItemRequestDto(itemKind);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        FlagFeedItemRequestDto dto = (FlagFeedItemRequestDto) value;
        Intrinsics.j(writer, "writer");
        Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        writer.x("itemKind");
        this.itemKindAdapter.toJson(writer, dto.itemKind);
        writer.n();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(48);
        builder.append("GeneratedJsonAdapter(");
        builder.append("FlagFeedItemRequestDto");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.i(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
