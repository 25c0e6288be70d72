/*
 * Converts JSON objects with a required "accounts" list to and from GetPinnedGroupsResponseDto.
 * The list is handled by a Moshi adapter for List<AccountDto> built in the constructor. fromJson
 * skips unknown keys, keeps the last "accounts" value it sees and fails on a null or missing list.
 * toJson writes the list back under the same key.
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

public final class GetPinnedGroupsResponseDtoJsonAdapter
        extends JsonAdapter {
  /**
   * selectName gives 0 for "accounts" and -1 for any other key.
   */
  public final Options options = Options.of(new String[] {
      "accounts"
  });

  public final JsonAdapter<List<AccountDto>> accountsAdapter;

  public GetPinnedGroupsResponseDtoJsonAdapter(Moshi moshi) {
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
            // A literal null list throws at once; an empty array is accepted as an empty list.
            throw Util.unexpectedNull("accounts", "accounts", reader);
          }
        }
      } else {
        // Skipping the unknown name and its whole value keeps the reader aligned for the next key.
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    Object result;
    // A null here means the object ended without an "accounts" key.
    if (accounts != null) {
      result = new GetPinnedGroupsResponseDto(accounts);
    } else {
      throw Util.missingProperty("accounts", "accounts", reader);
    }
    return (GetPinnedGroupsResponseDto) result;
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    GetPinnedGroupsResponseDto dto = (GetPinnedGroupsResponseDto) value;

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
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(GetPinnedGroupsResponseDto)",
        "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(GetPinnedGroupsResponseDto)";
  }
}
