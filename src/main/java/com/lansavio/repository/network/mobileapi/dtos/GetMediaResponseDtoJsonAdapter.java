/*
 * Converts JSON objects with optional "asset" and "assetJob" members to and from
 * GetMediaResponseDto through Moshi. fromJson reads each known key with its delegate and records
 * in a bit mask which properties appeared. When either property is absent, the mask is passed to
 * the DTO's Kotlin default-argument constructor, which is found by reflection once and cached.
 * toJson always writes both keys in the same order.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class GetMediaResponseDtoJsonAdapter extends JsonAdapter {
  /**
   * Index 0 is "asset" and index 1 is "assetJob"; the branches in fromJson depend on this order.
   */
  public final Options options = Options.of(new String[] {
      "asset",
      "assetJob"
  });

  public final JsonAdapter<AmberAssetDto> assetAdapter;

  public final JsonAdapter<AssetJobDto> assetJobAdapter;

  /**
   * Cached after the first decode that lacks a key; volatile so other threads see it, and a
   * concurrent lookup just finds the same constructor again.
   */
  public volatile Constructor<GetMediaResponseDto> constructorRef;

  public GetMediaResponseDtoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    Class assetType = AmberAssetDto.class;
    Set annotations = EmptySet.INSTANCE;
    this.assetAdapter = moshi.adapter(assetType, annotations, "asset");
    this.assetJobAdapter = moshi.adapter(AssetJobDto.class, annotations, "assetJob");
  }

  @Override
  public Object fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Bits still set mark properties left to their default values.
      int mask = -1;
      AmberAssetDto asset = null;
      AssetJobDto assetJob = null;
      while (reader.hasNext()) {
        int index = reader.selectName(this.options);
        if (index != -1) {
          if (index != 0) {
            if (index == 1) {
              assetJob = (AssetJobDto) this.assetJobAdapter.fromJson(reader);
              // Clears bit 1 for "assetJob"; null values are accepted and still count as present.
              mask &= -3;
            }
          } else {
            asset = (AmberAssetDto) this.assetAdapter.fromJson(reader);
            // Clears bit 0 for "asset"; with both keys present the mask goes -1 → -2 → -4.
            mask &= -2;
          }
        } else {
          reader.skipName();
          reader.skipValue();
        }
      }
      reader.endObject();
      Object result;
      // -4 means both bits were cleared, so nothing needs a default. With only "asset" present,
      // mask stays -2 and the default-argument constructor supplies "assetJob".
      if (mask == -4) {
        result = new GetMediaResponseDto(asset, assetJob);
      } else {
        Constructor constructor = this.constructorRef;
        if (constructor == null) {
          constructor = GetMediaResponseDto.class.getDeclaredConstructor(
              new Class[] {AmberAssetDto.class, AssetJobDto.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
          this.constructorRef = constructor;
          Intrinsics.checkNotNullExpressionValue(constructor, "GetMediaResponseDto::cla\u2026his.constructorRef = it }");
        }

        // The arguments are the two properties, the int mask of defaulted ones and a null marker.
        Object instance = constructor.newInstance(asset, assetJob, mask, null);
        result = instance;
        Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
      }
      return (GetMediaResponseDto) result;
    } catch (Throwable e) {
      // Reflection and JSON exceptions from the body propagate as they are, not wrapped.
      throw rethrow(e);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    GetMediaResponseDto dto = (GetMediaResponseDto) value;

    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null DTO throws NullPointerException; nullable values go through nullSafe().
    Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("asset");
    this.assetAdapter.toJson(writer, dto.asset);
    writer.name("assetJob");
    this.assetJobAdapter.toJson(writer, dto.assetJob);
    writer.endObject();
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(GetMediaResponseDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(GetMediaResponseDto)";
  }

  // Rethrows checked reflection exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
