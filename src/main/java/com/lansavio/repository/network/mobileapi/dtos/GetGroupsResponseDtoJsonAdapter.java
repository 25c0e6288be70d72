package com.lansavio.repository.network.mobileapi.dtos;

import java.util.List;
import java.util.Objects;

import unnamed.EmptySet;
import unnamed.Intrinsics;
import unnamed.JsonAdapter;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import unnamed.Moshi;
import unnamed.Options;
import unnamed.Types;
import unnamed.Util;

/**
 * Adapter for GetGroupsResponseDto. Its only property, "accounts", is required and non-null, so no
 * mask or default constructor is needed.
 */
public final class GetGroupsResponseDtoJsonAdapter extends JsonAdapter {
  public final Options options = Options.of(new String[] {
      "accounts"
  });

  public final JsonAdapter<List<AccountDto>> accountsAdapter;

  public GetGroupsResponseDtoJsonAdapter(Moshi moshi) {
    Intrinsics.j(moshi, "moshi");
    JsonAdapter<List<AccountDto>> adapter = moshi.adapter(Types.e(List.class, AccountDto.class), EmptySet.INSTANCE, "accounts");
    this.accountsAdapter = adapter;
  }

  @Override
  public Object fromJson(JsonReader reader) {
    Intrinsics.j(reader, "reader");
    reader.b();
    List accounts = null;
    while (reader.A()) {
      int index = reader.m0(this.options);
      if (index != -1) {
        if (index == 0) {
          // A JSON null throws at once. A repeated "accounts" key overwrites the earlier value, so
          // the last one wins.
          accounts = (List) this.accountsAdapter.fromJson(reader);
          if (accounts == null) {
            throw Util.k("accounts", "accounts", reader);
          }
        }
      } else {
        reader.r0();
        reader.s0();
      }
    }
    reader.s();
    Object result;
    // An object without "accounts" fails here rather than yielding an empty list.
    if (accounts != null) {
      result = new GetGroupsResponseDto(accounts);
    } else {
      throw Util.e("accounts", "accounts", reader);
    }
    return (GetGroupsResponseDto) result;
  }

  @Override
  public void toJson(JsonWriter writer, Object value) {
    GetGroupsResponseDto dto = (GetGroupsResponseDto) value;

    Intrinsics.j(writer, "writer");
    Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.b();
    writer.x("accounts");
    this.accountsAdapter.toJson(writer, dto.accounts);
    writer.n();
  }

  @Override
  public String toString() {
    Intrinsics.i("GeneratedJsonAdapter(GetGroupsResponseDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(GetGroupsResponseDto)";
  }
}
