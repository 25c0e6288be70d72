/*
 * Moshi adapter for SearchFeaturedGroupsResponseDto, a JSON object with one required key, groups.
 * Its elements are read and written as AccountDto through a list adapter built in the constructor.
 * fromJson ignores other keys, fails when groups is null or missing, and constructs the DTO
 * directly. toJson writes groups as the single key.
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

public final class SearchFeaturedGroupsResponseDtoJsonAdapter extends JsonAdapter {

    public final  Options options;

   public final  JsonAdapter groupsAdapter;
  
   

    public SearchFeaturedGroupsResponseDtoJsonAdapter( Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
    

        this.options= Options.of("groups");
     

        // Group entries are decoded with AccountDto as the element type, the same shape the
        // accounts search uses.
        this.groupsAdapter = moshi.adapter(Types.newParameterizedType(List.class, AccountDto.class), Util.NO_ANNOTATIONS, "groups");
       

    }

   
   

    @Override public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
       
        List groups = null;
       
        while(reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Keys other than groups are skipped along with their values.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    groups = (List)this.groupsAdapter.fromJson(reader);
                    // A JSON null fails immediately. An empty array passes and yields an empty
                    // list, and a duplicate key keeps the last list.
                    if (groups == null) {
                        throw Util.unexpectedNull("groups", "groups", reader);
                    }
                    break;
            }
        }

        reader.endObject();

        // Reached only when the groups key never appeared.
        if (groups == null)
            throw Util.missingProperty("groups", "groups", reader);

        return new SearchFeaturedGroupsResponseDto(groups);
    }


   
    @Override public void toJson(JsonWriter writer, Object value) throws IOException {
        SearchFeaturedGroupsResponseDto value_ = (SearchFeaturedGroupsResponseDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO fails here; callers that want JSON null must wrap the adapter with
        // nullSafe().
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("groups");
        this.groupsAdapter.toJson(writer, value_.groups);

        writer.endObject();
    }

    /**
     * Fixed label naming the target type, for diagnostics.
     */
    public String toString() {
        return "GeneratedJsonAdapter(SearchFeaturedGroupsResponseDto)";
    }

}
