/*
 * Converts JSON objects with a required "accounts" list to and from GetGroupsResponseDto,
 * delegating the list itself to a Moshi adapter for List<AccountDto>. fromJson keeps only the last
 * "accounts" value it sees and skips every other key. toJson writes that single property back.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class GetGroupsResponseDtoJsonAdapter extends JsonAdapter {
  /**
   * Position 0 in this list is the only index fromJson acts on; selectName yields -1 for any other
   * key.
   */
  public final Options options = Options.of(new String[] {
      "accounts"
  });

  public final JsonAdapter<List<AccountDto>> accountsAdapter;

  public GetGroupsResponseDtoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonAdapter<List<AccountDto>> adapter = moshi.adapter(Types.newParameterizedType(List.class, AccountDto.class), EmptySet.INSTANCE, "accounts");
    this.accountsAdapter = adapter;
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    List accounts = null;
    while (reader.hasNext()) {
      int index = reader.selectName(this.options);
      if (index != -1) {
        if (index == 0) {
          accounts = (List) this.accountsAdapter.fromJson(reader);
          if (accounts == null) {
            // A literal null for "accounts" is rejected here, before the end of the object is
            // reached.
            throw Util.unexpectedNull("accounts", "accounts", reader);
          }
        }
      } else {
        // Skipping both the name and its value keeps the reader aligned for unknown keys such as
        // extra server fields.
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    Object result;
    // Reaching here with null means the key never appeared, so the error names it as missing
    // rather than null.
    if (accounts != null) {
      result = new GetGroupsResponseDto(accounts);
    } else {
      throw Util.missingProperty("accounts", "accounts", reader);
    }
    return (GetGroupsResponseDto) result;
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    GetGroupsResponseDto dto = (GetGroupsResponseDto) value;

    Intrinsics.checkNotNullParameter(writer, "writer");
    // Null DTOs throw NullPointerException; nullable values need the nullSafe() wrapper.
    Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("accounts");
    this.accountsAdapter.toJson(writer, dto.accounts);
    writer.endObject();
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(GetGroupsResponseDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(GetGroupsResponseDto)";
  }
}
