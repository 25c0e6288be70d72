/*
 * Converts between JSON objects and ArticlePostDto values using Moshi. fromJson records which of
 * title, caption and heroImage appeared as cleared bits in a mask, and all three accept null
 * values. With every bit cleared it calls the three-argument constructor; otherwise a constructor
 * found by reflection and cached in a field is passed the mask along with the values. toJson
 * writes the three properties in options order.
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

public final class ArticlePostDtoJsonAdapter extends JsonAdapter {
  /**
   * Constructor with the mask and marker parameters, found on first need and reused across calls;
   * volatile so other threads see the stored value.
   */
  public volatile Constructor cachedConstructor;
  public final Options options;
  /**
   * Serves both title and caption.
   */
  public final JsonAdapter stringAdapter;
  public final JsonAdapter heroImageAdapter;

  public ArticlePostDtoJsonAdapter(final Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    final Options of;
    of = Options.of("title", "caption", "heroImage");
    this.options = of;
    final java.util.Set setOf;
    setOf = EmptySet.INSTANCE;
    this.stringAdapter = moshi.adapter(String.class, setOf, "title");
    this.heroImageAdapter = moshi.adapter(AmberAssetDto.class, setOf, "heroImage");
  }

  @Override
  public Object fromJson(final JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Bits 0, 1 and 2 track title, caption and heroImage; each read clears its bit, even for an
      // explicit null, so reading all three yields -1 & ~7 = -8.
      int mask = -1;
      String title = null;
      String caption = null;
      AmberAssetDto heroImage = null;
      while (reader.hasNext()) {
        final int selectName;
        selectName = reader.selectName(this.options);
        switch (selectName) {
          default: {
            continue;
          }
          case 2: {
            heroImage = (AmberAssetDto)this.heroImageAdapter.fromJson(reader);
            mask &= 0xFFFFFFFB;
            continue;
          }
          case 1: {
            caption = (String)this.stringAdapter.fromJson(reader);
            mask &= 0xFFFFFFFD;
            continue;
          }
          case 0: {
            title = (String)this.stringAdapter.fromJson(reader);
            mask &= 0xFFFFFFFE;
            continue;
          }
          // Keys outside options are skipped with their values.
          case -1: {
            reader.skipName();
            reader.skipValue();
            continue;
          }
        }
      }
      reader.endObject();
      // Every property was read: use the primary constructor.
      if (mask == -8) {
        return new ArticlePostDto(title, caption, heroImage);
      }
      // Reached when at least one key was missing; for example, no caption leaves bit 1 set and
      // mask is -6.
      Constructor<ArticlePostDto> localConstructor = this.cachedConstructor;
      if (localConstructor == null) {
        localConstructor = ArticlePostDto.class.getDeclaredConstructor(String.class, String.class, AmberAssetDto.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.cachedConstructor = localConstructor;
        Intrinsics.checkNotNullExpressionValue(localConstructor, "ArticlePostDto::class.ja\u2026his.constructorRef = it }");
      }
      // Arguments follow the looked-up parameter order: three values, the mask, then a null
      // marker.
      Object instance = localConstructor.newInstance(title, caption, heroImage, mask, null);
      Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
      return (ArticlePostDto)instance;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(final JsonWriter writer, Object value_) throws IOException {
    final ArticlePostDto dto;
    dto = (ArticlePostDto)value_;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("title");
    this.stringAdapter.toJson(writer, dto.title);
    writer.name("caption");
    this.stringAdapter.toJson(writer, dto.caption);
    writer.name("heroImage");
    this.heroImageAdapter.toJson(writer, dto.heroImage);
    writer.endObject();
  }

  @Override
  public String toString() {
    // Returns GeneratedJsonAdapter(ArticlePostDto).
    Intrinsics.checkNotNullExpressionValue(new StringBuilder(33).append("GeneratedJsonAdapter(").append("ArticlePostDto").append(')').toString(), "StringBuilder(capacity).\u2026builderAction).toString()");
    return new StringBuilder(33).append("GeneratedJsonAdapter(").append("ArticlePostDto").append(')').toString();
  }

  // Rethrows any throwable, including checked reflection exceptions, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
