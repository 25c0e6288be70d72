package com.lansavio.repository.network.mobileapi.dtos;

import java.util.Objects;

import unnamed.Annotations;
import unnamed.Intrinsics;
import unnamed.JsonAdapter;
import unnamed.JsonReader;
import unnamed.Moshi;
import unnamed.NamedTarget;
import unnamed.Options;
import unnamed.Util;

/**
 * Reads and writes GetCurrentUserSingleUseSignInTokenResponseDto. "identityToken" is required and
 * must not be null.
 */
public final class GetCurrentUserSingleUseSignInTokenResponseDtoJsonAdapter extends JsonAdapter {
    public final JsonAdapter identityTokenAdapter;
    public final Options options = Options.of("identityToken");
    
    public GetCurrentUserSingleUseSignInTokenResponseDtoJsonAdapter(Moshi moshi) {
        identityTokenAdapter = moshi.adapter(String.class, Annotations.NONE, "identityToken");
    }
    
    @Override
    public Object read(final JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String identityToken = null;

        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    // Unknown names are skipped together with their values, so extra fields do not
                    // fail the read.
                    break;
                }
                case 0: {
                    identityToken = (String) identityTokenAdapter.read(reader);
                    // An explicit JSON null fails here. A later duplicate replaces an earlier
                    // value.
                    if (identityToken == null) {
                        throw Util.unexpectedNull("identityToken", "identityToken", reader);
                    }
                }
            }
        }
        
        reader.endObject();
        // A missing property fails after endObject, so the DTO is never built with a null token.
        if (identityToken == null) {
            throw Util.missingProperty("identityToken", "identityToken", reader);
        }
        
        return new GetCurrentUserSingleUseSignInTokenResponseDto(identityToken);
    }

    @Override
    public void write(NamedTarget writer, Object obj) {
        GetCurrentUserSingleUseSignInTokenResponseDto value = (GetCurrentUserSingleUseSignInTokenResponseDto) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected before beginObject, so nothing is written for it.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("identityToken");
        identityTokenAdapter.write(writer, value.identityToken);
        writer.endObject();
    }

    public String toString() {
        // The capacity is only an initial size; longer text grows the builder.
        StringBuilder sb = new StringBuilder(63);
        sb.append("GeneratedJsonAdapter(");
        sb.append("GetCurrentUserSingleUseSignInTokenResponseDto");
        sb.append(')');
        String string = sb.toString();
        
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }
}
