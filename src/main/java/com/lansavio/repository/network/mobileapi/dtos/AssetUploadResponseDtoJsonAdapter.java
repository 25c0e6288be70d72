/*
 * Converts between JSON objects and AssetUploadResponseDto values using Moshi. fromJson reads the
 * single asset key, which may hold null, and records its presence by clearing bit 0 of a mask.
 * When the key was present it calls the one-argument constructor; otherwise it passes the mask to
 * a constructor found by reflection and cached in a volatile field. toJson writes the asset
 * through the same AmberAssetDto adapter.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;

public final class AssetUploadResponseDtoJsonAdapter extends JsonAdapter {
  /**
   * Constructor taking the asset, an int mask and a marker; found on first need and reused.
   */
  public volatile Constructor cachedConstructor;
  public final Options options;
  public final JsonAdapter assetAdapter;

  public AssetUploadResponseDtoJsonAdapter(final Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    final Options of;
    of = Options.of("asset");
    this.options = of;
    this.assetAdapter = moshi.adapter(AmberAssetDto.class, EmptySet.INSTANCE, "asset");
  }

  @Override
  public Object fromJson(final JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // All bits set at the start; reading asset clears bit 0, giving -1 & ~1 = -2.
      int mask = -1;
      AmberAssetDto amberAssetDto = null;
      while (reader.hasNext()) {
        final int selectName;
        selectName = reader.selectName(this.options);
        switch (selectName) {
          default: {
            continue;
          }
          case 0: {
            amberAssetDto = (AmberAssetDto)this.assetAdapter.fromJson(reader);
            // Cleared even for an explicit JSON null, so a present null still takes the direct
            // constructor.
            mask &= 0xFFFFFFFE;
            continue;
          }
          // Keys other than asset are skipped with their values.
          case -1: {
            reader.skipName();
            reader.skipValue();
            continue;
          }
        }
      }
      reader.endObject();
      // The asset was read: use the primary constructor.
      if (mask == -2) {
        return new AssetUploadResponseDto(amberAssetDto);
      }
      // Reached only when the object had no asset key, so mask is still -1.
      Constructor<AssetUploadResponseDto> localConstructor = this.cachedConstructor;
      if (localConstructor == null) {
        localConstructor = AssetUploadResponseDto.class.getDeclaredConstructor(AmberAssetDto.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.cachedConstructor = localConstructor;
        Intrinsics.checkNotNullExpressionValue(localConstructor, "AssetUploadResponseDto::\u2026his.constructorRef = it }");
      }
      // The null last argument fills the marker parameter.
      Object instance = localConstructor.newInstance(amberAssetDto, mask, null);
      Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
      return (AssetUploadResponseDto)instance;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(final JsonWriter writer, Object value_) throws IOException {
    final AssetUploadResponseDto dto;
    dto = (AssetUploadResponseDto)value_;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("asset");
    this.assetAdapter.toJson(writer, dto.asset);
    writer.endObject();
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue(new StringBuilder(41).append("GeneratedJsonAdapter(").append("AssetUploadResponseDto").append(')').toString(), "StringBuilder(capacity).\u2026builderAction).toString()");
    return new StringBuilder(41).append("GeneratedJsonAdapter(").append("AssetUploadResponseDto").append(')').toString();
  }

  // Rethrows any throwable, including checked reflection exceptions, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
