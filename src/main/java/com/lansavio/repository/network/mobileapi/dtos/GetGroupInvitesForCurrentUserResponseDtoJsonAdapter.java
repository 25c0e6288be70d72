/*
 * Reads and writes GetGroupInvitesForCurrentUserResponseDto as a JSON object with one required
 * "accounts" array of AccountDto. The array is delegated to a Moshi adapter for List<AccountDto>.
 * fromJson skips unknown keys and rejects a null or missing array, so the DTO is only built with a
 * non-null list. toJson writes the list under the same key.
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

public final class GetGroupInvitesForCurrentUserResponseDtoJsonAdapter extends JsonAdapter {
    public final JsonAdapter accountsAdapter;
    public final Options options = Options.of("accounts");

    public GetGroupInvitesForCurrentUserResponseDtoJsonAdapter(Moshi moshi) {
        // Types.newParameterizedType keeps the AccountDto element type, so each array item goes
        // through the AccountDto adapter.
        accountsAdapter = moshi.adapter(Types.newParameterizedType(List.class, AccountDto.class), Util.NO_ANNOTATIONS, "accounts");
    }

    @Override
    public Object fromJson(final JsonReader reader) throws IOException{
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List<AccountDto> accounts = null;
        
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    // The unknown key and its value are both consumed, so the next hasNext call
                    // sees the following name or the object end.
                    break;
                }
                case 0: {
                    accounts = (List<AccountDto>) accountsAdapter.fromJson(reader);
                    // An explicit null fails immediately; when the key repeats, the last array
                    // read wins.
                    if (accounts == null) {
                        throw Util.unexpectedNull("accounts", "accounts", reader);
                    }
                }
            }
        }
        
        reader.endObject();
        // accounts can only be null here if the key never appeared.
        if (accounts == null) {
            throw Util.missingProperty("accounts", "accounts", reader);
        }
        
        return new GetGroupInvitesForCurrentUserResponseDto(accounts);
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException{
        GetGroupInvitesForCurrentUserResponseDto value = (GetGroupInvitesForCurrentUserResponseDto) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Refuses a null DTO with this message; wrap the adapter in nullSafe() to allow it.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("accounts");
        accountsAdapter.toJson(writer, value.accounts);
        writer.endObject();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(67);
        
        sb.append("GeneratedJsonAdapter(");
        // Builds "GeneratedJsonAdapter(GetGroupInvitesForCurrentUserResponseDto)".
        sb.append("GetGroupInvitesForCurrentUserResponseDto");
        sb.append(')');
        
        String string = sb.toString();
        
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }
}
