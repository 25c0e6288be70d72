/*
 * Reads and writes GetConversationsResponseDto as a JSON object whose required "conversations"
 * property holds an array of ConversationDto. The list is delegated to a Moshi adapter built for
 * List<ConversationDto>. fromJson skips unknown keys and rejects both an explicit null and an
 * absent key, so it only builds the DTO with a non-null list. toJson writes the single key back.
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

public final class GetConversationsResponseDtoJsonAdapter extends JsonAdapter {
    public final JsonAdapter conversationsAdapter;
    public final Options options = Options.of("conversations");
    
    public GetConversationsResponseDtoJsonAdapter(Moshi moshi) {
        // Types.newParameterizedType keeps the element type, so Moshi returns a list adapter that
        // decodes each item with the ConversationDto adapter.
        conversationsAdapter = moshi.adapter(Types.newParameterizedType(List.class, ConversationDto.class), Util.NO_ANNOTATIONS, "conversations");
    }

    @Override
    public Object fromJson(final JsonReader reader) throws IOException{
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List<ConversationDto> conversations = null;
        
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    // continue goes straight back to the hasNext check once the key and its value
                    // have been skipped.
                    continue;
                }
                case 0: {
                    conversations = (List<ConversationDto>) conversationsAdapter.fromJson(reader);
                    // An explicit "conversations": null is reported here as an unexpected null. A
                    // missing key is handled after the loop instead, and a repeated key replaces
                    // the earlier list.
                    if (conversations == null) {
                        throw Util.unexpectedNull("conversations", "conversations", reader);
                    }
                }
            }
        }
        
        reader.endObject();
        // conversations can only be null here if the key never appeared, because a null value
        // already threw inside the loop.
        if (conversations == null) {
            throw Util.missingProperty("conversations", "conversations", reader);
        }
        
        return new GetConversationsResponseDto(conversations);
    }
    
    @Override
    public void toJson(JsonWriter writer, final Object obj) throws IOException{
        GetConversationsResponseDto value = (GetConversationsResponseDto) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Fails with this message for a null DTO; only a nullSafe() wrapper lets nulls through.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("conversations");
        conversationsAdapter.toJson(writer, value.conversations);
        writer.endObject();
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(53);
        // Returns "GeneratedJsonAdapter(GetConversationsResponseDto)".
        sb.append("GeneratedJsonAdapter(");
        sb.append("GetConversationsResponseDto");
        sb.append(')');
        
        String string = sb.toString();
        
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }
}
