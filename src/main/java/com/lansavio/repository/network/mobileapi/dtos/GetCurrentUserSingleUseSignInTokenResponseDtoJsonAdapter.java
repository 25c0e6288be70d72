/*
 * Decodes and encodes GetCurrentUserSingleUseSignInTokenResponseDto as a JSON object with one
 * required string, "identityToken", using a Moshi String adapter. fromJson skips unknown keys and
 * throws if the token is null or absent, so every DTO it returns carries a non-null token. toJson
 * writes the key and value back.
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

public final class GetCurrentUserSingleUseSignInTokenResponseDtoJsonAdapter extends JsonAdapter {
    public final JsonAdapter identityTokenAdapter;
    /**
     * In selectName results, index 0 means identityToken and -1 means a key not in this list.
     */
    public final Options options = Options.of("identityToken");
    
    public GetCurrentUserSingleUseSignInTokenResponseDtoJsonAdapter(Moshi moshi) {
        identityTokenAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "identityToken");
    }
    
    @Override
    public Object fromJson(final JsonReader reader) throws IOException{
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String identityToken = null;

        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    // break leaves only the switch; the while loop then reads the next name.
                    break;
                }
                case 0: {
                    identityToken = (String) identityTokenAdapter.fromJson(reader);
                    // An explicit null is reported right away; a repeated key replaces the earlier
                    // token.
                    if (identityToken == null) {
                        throw Util.unexpectedNull("identityToken", "identityToken", reader);
                    }
                }
            }
        }
        
        reader.endObject();
        // A null here means the key never appeared, because a null value would already have thrown
        // inside the loop.
        if (identityToken == null) {
            throw Util.missingProperty("identityToken", "identityToken", reader);
        }
        
        return new GetCurrentUserSingleUseSignInTokenResponseDto(identityToken);
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException{
        GetCurrentUserSingleUseSignInTokenResponseDto value = (GetCurrentUserSingleUseSignInTokenResponseDto) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Throws with this message for a null DTO rather than writing a JSON null.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("identityToken");
        identityTokenAdapter.toJson(writer, value.identityToken);
        writer.endObject();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(63);
        // The result is "GeneratedJsonAdapter(GetCurrentUserSingleUseSignInTokenResponseDto)".
        sb.append("GeneratedJsonAdapter(");
        sb.append("GetCurrentUserSingleUseSignInTokenResponseDto");
        sb.append(')');
        String string = sb.toString();
        
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }
}
