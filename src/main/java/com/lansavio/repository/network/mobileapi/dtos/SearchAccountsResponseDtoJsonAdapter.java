package com.lansavio.repository.network.mobileapi.dtos;

import java.util.List;
import java.util.Objects;

import unnamed.Annotations;
import unnamed.Intrinsics;
import unnamed.JsonAdapter;
import unnamed.JsonReader;
import unnamed.Moshi;
import unnamed.NamedTarget;
import unnamed.Options;
import unnamed.Types;
import unnamed.Util;

/**
 * Reads and writes SearchAccountsResponseDto, whose single accounts list of AccountDto is required
 * and non-null. Unknown names are skipped, and if accounts repeats, the last value wins.
 */
public final class SearchAccountsResponseDtoJsonAdapter extends JsonAdapter {

    public final  Options options;

    public final  JsonAdapter accountsAdapter;
  
   

    public SearchAccountsResponseDtoJsonAdapter( Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
    

        this.options = Options.of("accounts");

        accountsAdapter = (JsonAdapter)moshi.adapter(Types.newParameterizedType(List.class, AccountDto.class), Annotations.NONE, "accounts");
       

    }




    @Override public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
       
        List accounts = null;
       
        while(reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    accounts = (List)this.accountsAdapter.fromJson(reader);
                    // A JSON null list is rejected here, while an empty array is accepted as an
                    // empty list.
                    if (accounts == null) {
                        throw Util.unexpectedNull("accounts", "accounts", reader);
                    }
                    break;
            }
        }

        reader.endObject();

        // This is reached only when the accounts name never appeared in the object.
        if (accounts == null)
            throw Util.missingProperty("accounts", "accounts", reader);

        return new SearchAccountsResponseDto(accounts);
    }


 
    @Override public void toJson(NamedTarget writer, Object value) {
        SearchAccountsResponseDto value_ = (SearchAccountsResponseDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null response is rejected. Nullable values need the nullSafe wrapper.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("accounts");
        this.accountsAdapter.toJson(writer, value_.accounts);

        writer.endObject();
    }


    public String toString() {
        return "GeneratedJsonAdapter(SearchAccountsResponseDto)";
    }

}
