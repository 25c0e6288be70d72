/*
 * Converts between a JSON object holding one required accounts list of AccountDto and
 * SearchUsersResponseDto. The constructor asks Moshi for a List<AccountDto> adapter. fromJson
 * reads the object name by name into a local and builds the DTO only after the object closes, and
 * toJson writes the one name in the same form.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import kotlin.collections.EmptySet;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

/**
 * ReadWriteAdapter for {@link SearchUsersResponseDto}.
 */
public final class SearchUsersResponseDtoJsonAdapter extends JsonAdapter {
  public final Options options = Options.of("accounts");
  public final JsonAdapter accountsAdapter;

  public SearchUsersResponseDtoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    accountsAdapter = moshi.adapter(Types.newParameterizedType(List.class,
        AccountDto.class), EmptySet.INSTANCE, "accounts");
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException{
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    List<AccountDto> accounts = null;
    while (reader.hasNext()) {
      // selectName returns the index of a name in options, or -1 for any other name, whose name
      // and value are then skipped so extra fields do not stop parsing.
      switch (reader.selectName(options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          accounts = (List<AccountDto>) accountsAdapter.fromJson(reader);
          // The list adapter can return null for a JSON null; that is rejected at once with an
          // unexpected-null error naming accounts.
          if (accounts == null) {
            throw Util.unexpectedNull("accounts", "accounts", reader);
          }
          break;
        default:
          break;
      }
    }
    reader.endObject();
    if (accounts == null) {
      throw Util.missingProperty("accounts", "accounts", reader);
    }
    return new SearchUsersResponseDto(accounts);
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException{
    SearchUsersResponseDto value_ = (SearchUsersResponseDto) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null DTO fails here before anything is written; callers needing null support must wrap the
    // adapter with nullSafe.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("accounts");
    accountsAdapter.toJson(writer, value_.accounts);
    writer.endObject();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(42);
    sb.append("GeneratedJsonAdapter(").append("SearchUsersResponseDto").append(')');
    return sb.toString();
  }
}
