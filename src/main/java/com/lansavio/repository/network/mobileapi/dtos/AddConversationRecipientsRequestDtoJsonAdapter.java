/*
 * Reads and writes AddConversationRecipientsRequestDto as a JSON object whose only property is
 * accountIds, an array of longs. Since that single property is required and has no default,
 * fromJson needs no bit mask or reflective constructor: it collects the list, skips any other
 * names and calls the constructor directly.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.EmptySet;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.Types;

/**
 * Generated JSON adapter for {@link AddConversationRecipientsRequestDto}.
 */
public final class AddConversationRecipientsRequestDtoJsonAdapter extends JsonAdapter {
    public final Options options = Options.of("accountIds");
    public final JsonAdapter listOfLongAdapter;
    
    @Override
    public Object fromJson(JsonReader reader) throws IOException{
        reader.beginObject();
        // Stays null until accountIds is read; null after the loop means the name never appeared.
        List<Long> accountIds = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    accountIds = (List<Long>) this.listOfLongAdapter.fromJson(reader);
                    // An explicit JSON null for the array is an error, not an empty list.
                    if (accountIds == null) {
                        throw Util.unexpectedNull("accountIds", "accountIds", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        if (accountIds != null) {
            return new AddConversationRecipientsRequestDto(accountIds);
        } else {
            // An object without accountIds, such as {}, ends here.
            throw Util.missingProperty("accountIds", "accountIds", reader);
        }
    }
    
    @Override
    public void toJson(JsonWriter writer, Object o) throws IOException{
        AddConversationRecipientsRequestDto value = (AddConversationRecipientsRequestDto) o;
        // Refuses a null DTO; wrap the adapter in nullSafe() to write null.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("accountIds");
        this.listOfLongAdapter.toJson(writer, value.accountIds);
        writer.endObject();
    }
    
    public AddConversationRecipientsRequestDtoJsonAdapter(Moshi moshi) {
        super();
        // Builds the List<Long> type so Moshi returns a list adapter whose elements are read and
        // written as Long.
        Type type = Types.newParameterizedType(List.class, Long.class);
        this.listOfLongAdapter = moshi.adapter(type, EmptySet.INSTANCE, "accountIds");
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GeneratedJsonAdapter(AddConversationRecipientsRequestDto)".length() + 32);
        String sb2 = sb.append("GeneratedJsonAdapter(AddConversationRecipientsRequestDto)").toString();
        return sb2;
    }
}
