/*
 * Converts GetConversationResponseDto to and from a JSON object holding one required key,
 * conversation, whose ConversationDto value goes through the adapter Moshi supplies. fromJson
 * fails if conversation is null or absent, and toJson fails on a null DTO.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

/**
 * @see GetConversationResponseDto
 */
public final class GetConversationResponseDtoJsonAdapter extends JsonAdapter {
    public final Options options;

    /**
     * Delegate for the nested ConversationDto, fetched once from Moshi in the constructor.
     */
    public final JsonAdapter conversationAdapter;

    public GetConversationResponseDtoJsonAdapter(final Moshi moshi) {
        final Options options = Options.of("conversation");
        this.options = options;
        final JsonAdapter conversationAdapter = moshi.adapter(ConversationDto.class, EmptySet.INSTANCE, "conversation");
        this.conversationAdapter = conversationAdapter;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder(44);
        return builder.append("GeneratedJsonAdapter(").append("GetConversationResponseDto").append(')').toString();
    }

    @Override
    public Object fromJson(final JsonReader reader) throws IOException {
        reader.beginObject();
        ConversationDto conversation = null;

        while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
                case -1:
                    // Skips any key other than conversation together with its complete value.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    conversation = (ConversationDto) this.conversationAdapter.fromJson(reader);
                    // A JSON null is reported right away as unexpectedNull; a repeated key
                    // overwrites the earlier value.
                    if(conversation == null) {
                        throw Util.unexpectedNull("conversation", "conversation", reader);
                    }
            }
        }

        reader.endObject();
        // Null only when the key was missing, which is reported as missingProperty.
        if(conversation == null) {
            throw Util.missingProperty("conversation", "conversation", reader);
        } else {
            return new GetConversationResponseDto(conversation);
        }
    }

    @Override
    public void toJson(final JsonWriter writer, final Object value) throws IOException {
        final GetConversationResponseDto dto = (GetConversationResponseDto) value;
        // The unchecked cast does not reject null, so this check does.
        if(dto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("conversation");
            this.conversationAdapter.toJson(writer, dto.conversation);
            writer.endObject();
        }
    }
}
