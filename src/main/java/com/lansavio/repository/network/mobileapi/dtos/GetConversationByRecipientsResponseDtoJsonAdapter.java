/*
 * Converts GetConversationByRecipientsResponseDto to and from a JSON object whose single required
 * key, conversation, holds a ConversationDto read and written by the adapter Moshi provides for
 * that type. A null or absent conversation fails the read, and a null DTO fails the write.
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
 * @see GetConversationByRecipientsResponseDto
 */
public final class GetConversationByRecipientsResponseDtoJsonAdapter extends JsonAdapter {
    public final Options options;

    /**
     * Obtained once in the constructor and reused on every call.
     */
    public final JsonAdapter conversationAdapter;

    public GetConversationByRecipientsResponseDtoJsonAdapter(final Moshi moshi) {
        final Options options = Options.of("conversation");
        this.options = options;
        final JsonAdapter conversationAdapter = moshi.adapter(ConversationDto.class, EmptySet.INSTANCE, "conversation");
        this.conversationAdapter = conversationAdapter;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder(59);
        return builder.append("GeneratedJsonAdapter(").append("GetConversationByRecipientsResponseDto").append(')').toString();
    }

    @Override
    public Object fromJson(final JsonReader reader) throws IOException {
        reader.beginObject();
        ConversationDto conversation = null;

        while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
                case -1:
                    // Unknown keys are discarded together with their values.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    conversation = (ConversationDto) this.conversationAdapter.fromJson(reader);
                    // Catches an explicit null at once, reporting it against the reader's current
                    // path.
                    if(conversation == null) {
                        throw Util.unexpectedNull("conversation", "conversation", reader);
                    }
            }
        }

        reader.endObject();
        // Only an absent key can reach here with null; if the key appeared more than once, the
        // last value was kept.
        if(conversation == null) {
            throw Util.missingProperty("conversation", "conversation", reader);
        } else {
            return new GetConversationByRecipientsResponseDto(conversation);
        }
    }

    @Override
    public void toJson(final JsonWriter writer, final Object value) throws IOException {
        final GetConversationByRecipientsResponseDto dto = (GetConversationByRecipientsResponseDto) value;
        if(dto == null) {
            // The cast admits null, so this guard is what stops it.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("conversation");
            this.conversationAdapter.toJson(writer, dto.conversation);
            writer.endObject();
        }
    }
}
