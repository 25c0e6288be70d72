/*
 * Reads and writes GetFeaturedGroupScreenSettingsResponseDto as a JSON object holding one required
 * "settings" object. That object is decoded and encoded by the FeaturedGroupScreenSettingsDto
 * adapter obtained from Moshi. fromJson walks all keys, ignores unrecognised ones and requires a
 * non-null settings value before building the DTO. toJson emits that value under the same key.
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

public final class GetFeaturedGroupScreenSettingsResponseDtoJsonAdapter extends JsonAdapter {
    public final JsonAdapter settingsAdapter;
    /**
     * "settings" is index 0 for selectName; any other key gives -1.
     */
    public final Options options = Options.of("settings");

    public GetFeaturedGroupScreenSettingsResponseDtoJsonAdapter(Moshi moshi) {
        settingsAdapter = moshi.adapter(FeaturedGroupScreenSettingsDto.class, Util.NO_ANNOTATIONS, "settings");
    }

    @Override
    public Object fromJson(final JsonReader reader) throws IOException{
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        FeaturedGroupScreenSettingsDto settings = null;
        
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    // The unknown name and its whole value, including any nested structure, are
                    // skipped before the next iteration.
                    break;
                }
                case 0: {
                    settings = (FeaturedGroupScreenSettingsDto) settingsAdapter.fromJson(reader);
                    // A present but null settings value throws here; a later duplicate key would
                    // overwrite an earlier value.
                    if (settings == null) {
                        throw Util.unexpectedNull("settings", "settings", reader);
                    }
                }
            }
        }
        
        reader.endObject();
        // Reached with null only if "settings" never appeared; the error is raised after the
        // closing brace has been read.
        if (settings == null) {
            throw Util.missingProperty("settings", "settings", reader);
        }
        
        return new GetFeaturedGroupScreenSettingsResponseDto(settings);
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException{
        GetFeaturedGroupScreenSettingsResponseDto value = (GetFeaturedGroupScreenSettingsResponseDto) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Throws with this message for a null DTO; nullSafe() is needed to write nulls.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("settings");
        settingsAdapter.toJson(writer, value.settings);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(60);
        // Produces "GeneratedJsonAdapter(GetFeaturedGroupScreenSettingsResponseDto)".
        sb.append("GeneratedJsonAdapter(");
        sb.append("GetFeaturedGroupScreenSettingsResponseDto");
        sb.append(')');
        
        String string = sb.toString();
        
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }
}
