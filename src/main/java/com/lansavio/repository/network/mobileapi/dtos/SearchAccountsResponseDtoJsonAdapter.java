/*
 * Moshi adapter for SearchAccountsResponseDto, a JSON object whose only required key, accounts,
 * holds a list of AccountDto. That list is read and written by a list adapter obtained from the
 * Moshi instance. fromJson skips unknown keys, rejects a null or absent list, and builds the DTO
 * directly, since nothing is optional. toJson writes the one key.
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

public final class SearchAccountsResponseDtoJsonAdapter extends JsonAdapter {

    public final  Options options;

    public final  JsonAdapter accountsAdapter;
  
   

    public SearchAccountsResponseDtoJsonAdapter( Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
    

        this.options = Options.of("accounts");

        // The adapter is built once for List<AccountDto> and reused for every read and write.
        accountsAdapter = (JsonAdapter)moshi.adapter(Types.newParameterizedType(List.class, AccountDto.class), Util.NO_ANNOTATIONS, "accounts");
       

    }




    @Override public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
       
        List accounts = null;
       
        while(reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Keys other than accounts are skipped along with their values.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    accounts = (List)this.accountsAdapter.fromJson(reader);
                    // A JSON null fails immediately. An empty array passes this check and yields
                    // an empty list. A duplicate key keeps the last list.
                    if (accounts == null) {
                        throw Util.unexpectedNull("accounts", "accounts", reader);
                    }
                    break;
            }
        }

        reader.endObject();

        // Reached only when the accounts key never appeared.
        if (accounts == null)
            throw Util.missingProperty("accounts", "accounts", reader);

        return new SearchAccountsResponseDto(accounts);
    }


 
    @Override public void toJson(JsonWriter writer, Object value) throws IOException {
        SearchAccountsResponseDto value_ = (SearchAccountsResponseDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO fails here; callers that want JSON null must wrap the adapter with
        // nullSafe().
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("accounts");
        this.accountsAdapter.toJson(writer, value_.accounts);

        writer.endObject();
    }


    /**
     * Fixed label naming the target type, for diagnostics.
     */
    public String toString() {
        return "GeneratedJsonAdapter(SearchAccountsResponseDto)";
    }

}
