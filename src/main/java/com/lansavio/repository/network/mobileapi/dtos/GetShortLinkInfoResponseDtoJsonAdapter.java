/*
 * Reads and writes the JSON object holding the full URL of a short link. fromJson accepts exactly
 * one required string key, "fullUrl", skips any others and returns GetShortLinkInfoResponseDto
 * only after the object is closed. toJson writes that single key back. A missing key and an
 * explicit null are reported as different errors.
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

public final class GetShortLinkInfoResponseDtoJsonAdapter extends JsonAdapter {
    /**
     * selectName maps "fullUrl" to 0 and every other key to -1.
     */
    public final Options options = Options.of("fullUrl");

    public final JsonAdapter fullUrlAdapter;

    public GetShortLinkInfoResponseDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // A plain String adapter from Moshi, fetched once in the constructor and reused.
        this.fullUrlAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "fullUrl");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        String fullUrl = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // The unmatched name is still pending, so skipName must run before skipValue.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    fullUrl = (String)this.fullUrlAdapter.fromJson(reader);
                    // JSON null is refused here with unexpectedNull; a later duplicate key
                    // overwrites an earlier value.
                    if (fullUrl == null) {
                        throw Util.unexpectedNull("fullUrl", "fullUrl", reader);
                    }
            }
        }

        reader.endObject();
        // Reached with null only when "fullUrl" never appeared, which gives missingProperty rather
        // than unexpectedNull.
        if (fullUrl == null) {
            throw Util.missingProperty("fullUrl", "fullUrl", reader);
        }
        else {
            return new GetShortLinkInfoResponseDto(fullUrl);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        GetShortLinkInfoResponseDto value_ = (GetShortLinkInfoResponseDto)value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null DTOs are rejected; nullSafe is the way to allow them.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("fullUrl");
        this.fullUrlAdapter.toJson(writer, value_.fullUrl);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("GeneratedJsonAdapter(").append("GetShortLinkInfoResponseDto").append(')');
        String text = builder.toString();
        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).\u2026builderAction).toString()");
        return text;
    }
}
