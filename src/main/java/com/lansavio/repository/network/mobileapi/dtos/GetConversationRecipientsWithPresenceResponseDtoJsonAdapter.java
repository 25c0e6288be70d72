/*
 * Converts GetConversationRecipientsWithPresenceResponseDto to and from JSON with a single
 * required key, recipients, a list of ConversationRecipientDto. Reading goes through a
 * parameterized List adapter taken from Moshi and fails when the list is null or absent. Writing
 * emits the one key through the same adapter and fails when the DTO itself is null.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.util.List;

import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

/**
 * @see GetConversationRecipientsWithPresenceResponseDto
 */
public final class GetConversationRecipientsWithPresenceResponseDtoJsonAdapter extends JsonAdapter {
    public final Options options;

    /**
     * Element type ConversationRecipientDto is carried by the parameterized type, so each entry
     * uses that type's adapter.
     */
    public final JsonAdapter recipientsAdapter;

    public GetConversationRecipientsWithPresenceResponseDtoJsonAdapter(final Moshi moshi) {
        final Options options = Options.of("recipients");
        this.options = options;
        final JsonAdapter recipientsAdapter = moshi.adapter(Types.newParameterizedType(List.class, ConversationRecipientDto.class), EmptySet.INSTANCE, "recipients");
        this.recipientsAdapter = recipientsAdapter;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder(72);
        return builder.append("GeneratedJsonAdapter(").append("GetConversationRecipientsWithPresenceResponseDto").append(')').toString();
    }

    @Override
    public Object fromJson(final JsonReader reader) throws IOException {
        reader.beginObject();
        List recipients = null;

        while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
                case -1:
                    // Unknown keys are consumed with their values so that the loop stays aligned
                    // on key boundaries.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    recipients = (List) this.recipientsAdapter.fromJson(reader);
                    // An explicit null list is refused; an empty array is valid.
                    if(recipients == null) {
                        throw Util.unexpectedNull("recipients", "recipients", reader);
                    }
            }
        }

        reader.endObject();
        // Separates a key that never appeared from one set to null, which was already reported
        // inside the loop.
        if(recipients == null) {
            throw Util.missingProperty("recipients", "recipients", reader);
        } else {
            return new GetConversationRecipientsWithPresenceResponseDto(recipients);
        }
    }

    @Override
    public void toJson(final JsonWriter writer, final Object value) throws IOException {
        final GetConversationRecipientsWithPresenceResponseDto dto = (GetConversationRecipientsWithPresenceResponseDto) value;
        // A null DTO stops the write before anything is emitted.
        if(dto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("recipients");
            this.recipientsAdapter.toJson(writer, dto.recipients);
            writer.endObject();
        }
    }
}
