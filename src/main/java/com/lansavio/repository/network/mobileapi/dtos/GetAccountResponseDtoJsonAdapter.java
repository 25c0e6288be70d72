/*
 * Converts GetAccountResponseDto to and from a JSON object with one required key, account, and
 * passes the nested value to the adapter Moshi supplies for AccountDto; fromJson rejects a null or
 * missing account, and toJson rejects a null DTO.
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
 * @see GetAccountResponseDto
 */
public final class GetAccountResponseDtoJsonAdapter extends JsonAdapter {
    /**
     * Holds only "account", so selectName returns 0 for it and -1 for any other key.
     */
    public final Options options;

    public final JsonAdapter accountAdapter;

    public GetAccountResponseDtoJsonAdapter(final Moshi moshi) {
        final Options options = Options.of("account");
        this.options = options;
        final JsonAdapter accountAdapter = moshi.adapter(AccountDto.class, EmptySet.INSTANCE, "account");
        this.accountAdapter = accountAdapter;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder(42);
        return builder.append("GeneratedJsonAdapter(").append("GetAccountResponseDto").append(')').toString();
    }

    @Override
    public Object fromJson(final JsonReader reader) throws IOException {
        reader.beginObject();
        AccountDto account = null;

        while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
                case -1:
                    // Skips both the unknown name and its entire value, so reading resumes at the
                    // next key.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    account = (AccountDto) this.accountAdapter.fromJson(reader);
                    // A JSON null fails here at its own position through unexpectedNull; if the
                    // key repeats, the last value wins.
                    if(account == null) {
                        throw Util.unexpectedNull("account", "account", reader);
                    }
            }
        }

        reader.endObject();
        // Null here only when the key never appeared, because a null value already threw inside
        // the loop.
        if(account == null) {
            throw Util.missingProperty("account", "account", reader);
        } else {
            return new GetAccountResponseDto(account);
        }
    }

    @Override
    public void toJson(final JsonWriter writer, final Object value) throws IOException {
        final GetAccountResponseDto dto = (GetAccountResponseDto) value;
        if(dto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("account");
            this.accountAdapter.toJson(writer, dto.account);
            writer.endObject();
        }
    }
}
