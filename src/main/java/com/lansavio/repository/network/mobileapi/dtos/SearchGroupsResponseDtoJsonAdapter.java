/*
 * Converts between the JSON object {"accounts": [...]} and SearchGroupsResponseDto, reading and
 * writing one required list of AccountDto. The list adapter comes from the Moshi instance in the
 * constructor. fromJson walks the object's names, matches them against the options table and skips
 * unknown names. It fails if accounts is null or absent; toJson writes the same single name back.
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
 * ReadWriteAdapter for {@link SearchGroupsResponseDto}.
 */
public final class SearchGroupsResponseDtoJsonAdapter extends JsonAdapter {
  /**
   * Index 0 in this table is the case label in fromJson, so reordering names here would need the
   * switch changed too.
   */
  public final Options options = Options.of("accounts");
  public final JsonAdapter accountsAdapter;

  public SearchGroupsResponseDtoJsonAdapter(Moshi moshi) {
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
      // If accounts appears more than once, each occurrence is parsed and the last one is kept.
      switch (reader.selectName(options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          accounts = (List<AccountDto>) accountsAdapter.fromJson(reader);
          if (accounts == null) {
            throw Util.unexpectedNull("accounts", "accounts", reader);
          }
          break;
        default:
          break;
      }
    }
    reader.endObject();
    // Reached when the object had no accounts name at all; an explicit JSON null was already
    // rejected inside the loop, so the two errors tell missing and null apart.
    if (accounts == null) {
      throw Util.missingProperty("accounts", "accounts", reader);
    }
    return new SearchGroupsResponseDto(accounts);
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException{
    SearchGroupsResponseDto value_ = (SearchGroupsResponseDto) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("accounts");
    accountsAdapter.toJson(writer, value_.accounts);
    writer.endObject();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(45);
    sb.append("GeneratedJsonAdapter(").append("SearchGroupsResponseDto").append(')');
    return sb.toString();
  }
}
