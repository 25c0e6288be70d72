/*
 * Reads and writes AnnouncementPostBannerDto as JSON through Moshi, using an int adapter for
 * assetId and a String adapter for url. Both properties are required, so fromJson needs no mask or
 * defaults constructor. It collects values in any key order, skips unknown keys, and after
 * endObject throws if either value is missing.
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

public final class AnnouncementPostBannerDtoJsonAdapter extends JsonAdapter {
    public final Options options = Options.of("assetId", "url");
    public final JsonAdapter assetIdAdapter;
    public final JsonAdapter urlAdapter;

    public AnnouncementPostBannerDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Requested for the primitive int type; values come back boxed as Integer and are cast
        // below.
        this.assetIdAdapter =
                moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "assetId");
        this.urlAdapter =
                moshi.adapter(String.class, EmptySet.INSTANCE, "url");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        // Boxed so that null can mark assetId as not yet read; a plain int has no such sentinel,
        // since any int, 0 included, can be read from JSON.
        Integer assetIdValue = null;
        String url = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    assetIdValue = (Integer) this.assetIdAdapter.fromJson(reader);
                    // A JSON null for assetId or url is rejected when it is read.
                    if (assetIdValue == null) {
                        throw Util.unexpectedNull("assetId", "assetId", reader);
                    }
                    break;
                case 1:
                    url = (String) this.urlAdapter.fromJson(reader);
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader);
                    }
                    break;
            }
        }

        reader.endObject();
        // The required checks run after endObject; assetId is unboxed only once it is known to be
        // non-null, so unboxing cannot throw.
        if (assetIdValue == null) {
            throw Util.missingProperty("assetId", "assetId", reader);
        } else {
            int assetId = assetIdValue;
            if (url == null) {
                throw Util.missingProperty("url", "url", reader);
            } else {
                return new AnnouncementPostBannerDto(assetId, url);
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        AnnouncementPostBannerDto value_ = (AnnouncementPostBannerDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("assetId");
        // The int is boxed to Integer for the delegate's toJson.
        this.assetIdAdapter.toJson(writer, value_.assetId);
        writer.name("url");
        this.urlAdapter.toJson(writer, value_.url);
        writer.endObject();
    }

    @Override
    public String toString() {
        // A fixed label; the null check on the constant never fails.
        String name = "GeneratedJsonAdapter(AnnouncementPostBannerDto)";
        Intrinsics.checkNotNullExpressionValue(name, "StringBuilder(capacity).…builderAction).toString()");
        return name;
    }
}
