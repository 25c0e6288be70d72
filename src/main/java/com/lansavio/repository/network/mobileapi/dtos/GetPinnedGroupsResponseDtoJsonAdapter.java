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
 * Adapter for GetPinnedGroupsResponseDto. It reads the same "accounts" shape as
 * GetGroupsResponseDto: required, non-null, and may be empty.
 */
public final class GetPinnedGroupsResponseDtoJsonAdapter
        extends JsonAdapter {
  public final Options options = Options.of(new String[] {
      "accounts"
  });

  public final JsonAdapter<List<AccountDto>> accountsAdapter;

  public GetPinnedGroupsResponseDtoJsonAdapter(Moshi moshi) {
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
          // A null list throws immediately. If "accounts" repeats, the later value replaces the
          // earlier one.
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
    // A missing "accounts" key is an error rather than an empty list.
    if (accounts != null) {
      result = new GetPinnedGroupsResponseDto(accounts);
    } else {
      throw Util.e("accounts", "accounts", reader);
    }
    return (GetPinnedGroupsResponseDto) result;
  }

  @Override
  public void toJson(JsonWriter writer, Object value) {
    GetPinnedGroupsResponseDto dto = (GetPinnedGroupsResponseDto) value;

    Intrinsics.j(writer, "writer");
    Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.b();
    writer.x("accounts");
    this.accountsAdapter.toJson(writer, dto.accounts);
    writer.n();
  }

  @Override
  public String toString() {
    Intrinsics.i("GeneratedJsonAdapter(GetPinnedGroupsResponseDto)",
        "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(GetPinnedGroupsResponseDto)";
  }
}
