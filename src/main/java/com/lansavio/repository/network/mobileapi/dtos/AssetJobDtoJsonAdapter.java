/*
 * Converts between JSON objects and AssetJobDto values using Moshi, with one String adapter
 * serving both id and assetId. fromJson reads keys through the options table, skips unknown ones,
 * and fails on a null or missing property. With both values present it calls the two-argument
 * constructor directly, so it keeps no mask or cached constructor.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;

public final class AssetJobDtoJsonAdapter extends JsonAdapter {
  /**
   * Key table: id is index 0 and assetId index 1, matching the switch cases.
   */
  public final Options options;
  public final JsonAdapter stringAdapter;

  public AssetJobDtoJsonAdapter(final Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    final Options of;
    of = Options.of("id", "assetId");
    this.options = of;
    final java.util.Set setOf;
    setOf = EmptySet.INSTANCE;
    this.stringAdapter = moshi.adapter(String.class, setOf, "id");
  }

  @Override
  public Object fromJson(final JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String id = null;
    String assetId = null;
    int selectName;
    while (reader.hasNext()) {
      selectName = reader.selectName(this.options);
      // selectName gives the key's index, or -1 for an unknown key, whose name and value are then
      // skipped.
      switch (selectName) {
        default: {
          continue;
        }
        case 1: {
          assetId = (String)this.stringAdapter.fromJson(reader);
          // An explicit JSON null fails immediately, naming the property and the reader's path.
          if (assetId == null) {
            throw Util.unexpectedNull("assetId", "assetId", reader);
          }
          continue;
        }
        case 0: {
          id = (String)this.stringAdapter.fromJson(reader);
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader);
          }
          continue;
        }
        case -1: {
          reader.skipName();
          reader.skipValue();
          continue;
        }
      }
    }
    reader.endObject();
    // Checked after the object closes so that keys may arrive in any order; an absent key fails
    // with missingProperty.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader);
    }
    if (assetId == null) {
      throw Util.missingProperty("assetId", "assetId", reader);
    }
    return new AssetJobDto(id, assetId);
  }

  @Override
  public void toJson(final JsonWriter writer, Object value_) throws IOException {
    final AssetJobDto dto;
    dto = (AssetJobDto)value_;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("id");
    this.stringAdapter.toJson(writer, dto.id);
    writer.name("assetId");
    this.stringAdapter.toJson(writer, dto.assetId);
    writer.endObject();
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue(new StringBuilder(31).append("GeneratedJsonAdapter(").append("AssetJobDto").append(')').toString(), "StringBuilder(capacity).\u2026builderAction).toString()");
    return new StringBuilder(31).append("GeneratedJsonAdapter(").append("AssetJobDto").append(')').toString();
  }
}
