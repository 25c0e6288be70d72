/*
 * Reads and writes AliasMentionDto as a JSON object holding one required kind, converted by
 * Moshi's adapter for AliasKind. fromJson keeps the kind once it is present and non-null, skips
 * other names, and builds the DTO directly, since no property has a default.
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
import com.squareup.moshi.internal.Util;

/**
 * Generated JSON adapter for {@link AliasMentionDto}.
 */
public final class AliasMentionDtoJsonAdapter extends JsonAdapter {
    public final Options options = Options.of("kind");
    public final JsonAdapter kindAdapter;
    
    @Override
    public Object fromJson(JsonReader reader) throws IOException{
        reader.beginObject();
        // Null after the loop means the kind name never appeared, e.g. for an empty object {}.
        AliasKind kind = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    kind = (AliasKind) this.kindAdapter.fromJson(reader);
                    // A JSON null for kind fails here rather than at the missing-property check.
                    if (kind == null) {
                        throw Util.unexpectedNull("kind", "kind", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        if (kind != null) {
            return new AliasMentionDto(kind);
        } else {
            throw Util.missingProperty("kind", "kind", reader);
        }
    }
    
    @Override
    public void toJson(JsonWriter writer, Object o) throws IOException{
        AliasMentionDto value = (AliasMentionDto) o;
        // Null DTOs are refused; nullSafe() wraps the adapter to permit them.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("kind");
        this.kindAdapter.toJson(writer, value.kind);
        writer.endObject();
    }
    
    public AliasMentionDtoJsonAdapter(Moshi moshi) {
        super();
        // Resolved once here and reused for every read and write.
        this.kindAdapter = moshi.adapter(AliasKind.class, EmptySet.INSTANCE, "kind");
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GeneratedJsonAdapter(AliasMentionDto)".length() + 32);
        String sb2 = sb.append("GeneratedJsonAdapter(AliasMentionDto)").toString();
        return sb2;
    }
}
