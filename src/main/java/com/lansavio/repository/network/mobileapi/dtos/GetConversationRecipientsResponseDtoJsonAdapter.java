/*
 * Converts GetConversationRecipientsResponseDto to and from a JSON object with one required key,
 * accounts, a list of AccountDto handled by a parameterized List adapter from Moshi. fromJson
 * fails on a null or missing list, and toJson fails on a null DTO.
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
 * @see GetConversationRecipientsResponseDto
 */
public final class GetConversationRecipientsResponseDtoJsonAdapter extends JsonAdapter {
    public final Options options;

    /**
     * Built from Types.newParameterizedType so that Moshi reads and writes each list element
     * through the AccountDto adapter.
     */
    public final JsonAdapter accountsAdapter;

    public GetConversationRecipientsResponseDtoJsonAdapter(final Moshi moshi) {
        final Options options = Options.of("accounts");
        this.options = options;
        final JsonAdapter accountsAdapter = moshi.adapter(Types.newParameterizedType(List.class, AccountDto.class), EmptySet.INSTANCE, "accounts");
        this.accountsAdapter = accountsAdapter;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder(56);
        return builder.append("GeneratedJsonAdapter(").append("GetConversationRecipientsResponseDto").append(')').toString();
    }

    @Override
    public Object fromJson(final JsonReader reader) throws IOException {
        reader.beginObject();
        List accounts = null;

        while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
                case -1:
                    // Any key other than accounts is skipped along with its value.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    accounts = (List) this.accountsAdapter.fromJson(reader);
                    // A JSON null for the list fails here, while an empty array passes and gives
                    // an empty list.
                    if(accounts == null) {
                        throw Util.unexpectedNull("accounts", "accounts", reader);
                    }
            }
        }

        reader.endObject();
        // Null only if accounts never appeared, since a null value already threw in the loop.
        if(accounts == null) {
            throw Util.missingProperty("accounts", "accounts", reader);
        } else {
            return new GetConversationRecipientsResponseDto(accounts);
        }
    }

    @Override
    public void toJson(final JsonWriter writer, final Object value) throws IOException {
        final GetConversationRecipientsResponseDto dto = (GetConversationRecipientsResponseDto) value;
        if(dto == null) {
            // Rejects a null argument, which the unchecked cast above lets through.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("accounts");
            this.accountsAdapter.toJson(writer, dto.accounts);
            writer.endObject();
        }
    }
}
