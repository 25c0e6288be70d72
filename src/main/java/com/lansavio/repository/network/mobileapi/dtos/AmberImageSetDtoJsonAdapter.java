/*
 * Reads and writes AmberImageSetDto as JSON through Moshi. fromJson requires a non-null source and
 * clears one mask bit each for large and small when they are read. With both read it calls the
 * plain constructor; otherwise the cached defaults constructor fills in the absent ones. toJson
 * writes large, small and source in that order.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class AmberImageSetDtoJsonAdapter extends JsonAdapter {
  /**
   * The indices are 0 large, 1 small and 2 source; large uses mask bit 0 and small uses bit 1.
   */
  public final Options options = Options.of("large", "small", "source");
  /**
   * One adapter serves both large and small.
   */
  public final JsonAdapter imageAdapter;
  public final JsonAdapter sourceAdapter;
  public volatile Constructor constructorRef;

  public AmberImageSetDtoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.imageAdapter =
        moshi.adapter(AmberImageDto.class, EmptySet.INSTANCE, "large");
    this.sourceAdapter =
        moshi.adapter(AmberImageDto.class, EmptySet.INSTANCE, "source");
  }

  @Override
  public Object fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();

      // A bit is cleared for each optional property read from the JSON.
      int mask = -1;
      AmberImageDto large = null;
      AmberImageDto small = null;
      AmberImageDto source = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          case 0:
            large = (AmberImageDto) this.imageAdapter.fromJson(reader);
            // -2 is ~1, and -3 below is ~2; each bit is cleared even when the image is null, which
            // keeps an explicit null.
            mask &= -2;
            break;
          case 1:
            small = (AmberImageDto) this.imageAdapter.fromJson(reader);
            mask &= -3;
            break;
          case 2:
            source = (AmberImageDto) this.sourceAdapter.fromJson(reader);
            // An explicit null for source is rejected as soon as it is read.
            if (source == null) {
              throw Util.unexpectedNull("source", "source", reader);
            }
            break;
          case -1:
            reader.skipName();
            reader.skipValue();
        }
      }

      reader.endObject();
      // -4 is -1 with bits 0 and 1 cleared (1 + 2), so large and small both appeared. With only
      // small present the mask is -1 & ~2 = -3, bit 0 is still set, and the defaults constructor
      // fills in large.
      if (mask == -4) {
         if (source == null) {
            throw Util.missingProperty("source", "source", reader);
         } else {
            return new AmberImageSetDto(large, small, source);
         }
      } else {
         // Some optional properties are absent, so the defaults constructor fills them in.
         Constructor constructor = this.constructorRef;
         if (constructor == null) {
            // Three image parameters, then the int mask and the marker type.
            constructor = AmberImageSetDto.class.getDeclaredConstructor(AmberImageDto.class, AmberImageDto.class, AmberImageDto.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
            this.constructorRef = constructor;
            Intrinsics.checkNotNullExpressionValue(constructor, "AmberImageSetDto::class.…his.constructorRef = it }");
         }

         Object[] args = new Object[5];
         // large and small are stored before the source check, but a missing source still throws
         // before construction.
         args[0] = large;
         args[1] = small;
         if (source == null) {
            throw Util.missingProperty("source", "source", reader);
         } else {
            args[2] = source;
            args[3] = mask;
            args[4] = null;
            Object result = constructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst…torMarker */ null\n      )");
            return (AmberImageSetDto) result;
         }
      }
    } catch (Throwable throwable) {
      // rethrow passes checked and reflective exceptions out unchanged.
      throw rethrow(throwable);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    AmberImageSetDto value_ = (AmberImageSetDto) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("large");
    this.imageAdapter.toJson(writer, value_.large);
    writer.name("small");
    this.imageAdapter.toJson(writer, value_.small);
    writer.name("source");
    this.sourceAdapter.toJson(writer, value_.source);
    writer.endObject();
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(AmberImageSetDto)", "StringBuilder(capacity).…builderAction).toString()");
    return "GeneratedJsonAdapter(AmberImageSetDto)";
  }

  // Rethrows checked exceptions unchanged without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
