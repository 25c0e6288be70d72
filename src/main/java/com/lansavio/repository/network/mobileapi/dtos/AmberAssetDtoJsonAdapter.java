/*
 * Reads and writes AmberAssetDto as JSON through Moshi, with one delegate adapter per property
 * fetched in the constructor. fromJson rejects a missing or null id or kind, and records in a
 * bitmask which of images, video and file were read. If all three were read it calls the plain
 * constructor; otherwise it calls the Kotlin defaults constructor with the mask, which it looks up
 * once by reflection and caches in constructorRef. toJson writes all five properties.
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

public final class AmberAssetDtoJsonAdapter extends JsonAdapter {
  /**
   * Key order sets the indices selectName returns (0 id up to 4 file); the switch cases and the
   * mask bits, bit n for index n, rely on this order.
   */
  public final Options options = Options.of("id", "kind", "images", "video", "file");
  public final JsonAdapter idAdapter;
  public final JsonAdapter kindAdapter;
  public final JsonAdapter imagesAdapter;
  public final JsonAdapter videoAdapter;
  public final JsonAdapter fileAdapter;
  public volatile Constructor constructorRef;

  public AmberAssetDtoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.idAdapter =
        moshi.adapter(String.class, EmptySet.INSTANCE, "id");
    this.kindAdapter =
        moshi.adapter(AmberAssetKind.class, EmptySet.INSTANCE, "kind");
    this.imagesAdapter =
        moshi.adapter(AmberImageSetDto.class, EmptySet.INSTANCE, "images");
    this.videoAdapter =
        moshi.adapter(AmberVideoDto.class, EmptySet.INSTANCE, "video");
    this.fileAdapter =
        moshi.adapter(AmberFileDto.class, EmptySet.INSTANCE, "file");
  }

  @Override
  public Object fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();

      // A bit is cleared for each optional property read from the JSON.
      int mask = -1;
      String id = null;
      AmberAssetKind kind = null;
      AmberImageSetDto images = null;
      AmberVideoDto video = null;
      AmberFileDto file = null;
      // Keys may come in any order; a repeated key overwrites the earlier value.
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          case 0:
            id = (String) this.idAdapter.fromJson(reader);
            if (id == null) {
              throw Util.unexpectedNull("id", "id", reader);
            }
            break;
          case 1:
            kind = (AmberAssetKind) this.kindAdapter.fromJson(reader);
            if (kind == null) {
              throw Util.unexpectedNull("kind", "kind", reader);
            }
            break;
          case 2:
            images = (AmberImageSetDto) this.imagesAdapter.fromJson(reader);
            // -5 is ~4, clearing bit 2; the bit is cleared even when the value read is null, so an
            // explicit null reaches the constructor instead of the default.
            mask &= -5;
            break;
          case 3:
            video = (AmberVideoDto) this.videoAdapter.fromJson(reader);
            mask &= -9;
            break;
          case 4:
            file = (AmberFileDto) this.fileAdapter.fromJson(reader);
            mask &= -17;
            break;
          // Unknown keys are skipped together with their whole value, nested content included.
          case -1:
            reader.skipName();
            reader.skipValue();
        }
      }

      reader.endObject();
      // -29 is -1 with bits 2, 3 and 4 cleared (4 + 8 + 16), so all optional properties were read;
      // bits 0 and 1 never clear, since id and kind have no defaults. With file absent the mask is
      // -1 & ~4 & ~8 = -13, and the else branch runs.
      if (mask == -29) {
         if (id == null) {
            throw Util.missingProperty("id", "id", reader);
         } else {
            if (kind == null) {
               throw Util.missingProperty("kind", "kind", reader);
            } else {
               return new AmberAssetDto(id, kind, images, video, file);
            }
         }
      } else {
         // Some optional properties are absent, so the defaults constructor fills them in.
         Constructor constructor = this.constructorRef;
         if (constructor == null) {
            // Parameters are the five properties, then the int mask and the marker type; each set
            // mask bit makes the constructor use the default for the parameter at that index.
            constructor = AmberAssetDto.class.getDeclaredConstructor(String.class, AmberAssetKind.class, AmberImageSetDto.class, AmberVideoDto.class, AmberFileDto.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
            this.constructorRef = constructor;
            Intrinsics.checkNotNullExpressionValue(constructor, "AmberAssetDto::class.jav…his.constructorRef = it }");
         }

         Object[] args = new Object[7];
         if (id == null) {
            throw Util.missingProperty("id", "id", reader);
         } else {
            args[0] = id;
            if (kind == null) {
               throw Util.missingProperty("kind", "kind", reader);
            } else {
               args[1] = kind;
               args[2] = images;
               args[3] = video;
               args[4] = file;
               args[5] = mask;
               args[6] = null;
               Object result = constructor.newInstance(args);
               Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst…torMarker */ null\n      )");
               return (AmberAssetDto) result;
            }
         }
      }
    } catch (Throwable throwable) {
      // rethrow passes checked exceptions such as IOException, and reflection failures, out
      // unwrapped, though fromJson declares none.
      throw rethrow(throwable);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    AmberAssetDto value_ = (AmberAssetDto) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("id");
    this.idAdapter.toJson(writer, value_.id);
    writer.name("kind");
    this.kindAdapter.toJson(writer, value_.kind);
    writer.name("images");
    this.imagesAdapter.toJson(writer, value_.images);
    writer.name("video");
    this.videoAdapter.toJson(writer, value_.video);
    writer.name("file");
    this.fileAdapter.toJson(writer, value_.file);
    writer.endObject();
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(AmberAssetDto)", "StringBuilder(capacity).…builderAction).toString()");
    return "GeneratedJsonAdapter(AmberAssetDto)";
  }

  // Rethrows checked exceptions unchanged without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast is erased, so the throwable is thrown as is; the RuntimeException return
    // type only allows the form throw rethrow(...).
    throw (T) thrown;
  }
}
