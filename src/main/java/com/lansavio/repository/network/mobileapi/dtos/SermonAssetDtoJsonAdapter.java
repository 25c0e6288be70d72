/*
 * Converts between JSON objects with kind, url, width and height names and SermonAssetDto. kind is
 * required and read through an adapter for the SermonAssetKind enum. url, width and height are
 * optional, and each one seen clears its own bit (1, 2 or 3) in a mask that starts at -1. When all
 * three were seen, fromJson calls the four-argument constructor; otherwise it passes the mask to a
 * constructor found by reflection and cached in constructorRef.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import kotlin.collections.EmptySet;
import com.squareup.moshi.internal.Util;

/**
 * ReadWriteAdapter for {@link SermonAssetDto}.
 */
public final class SermonAssetDtoJsonAdapter extends JsonAdapter {
  public final Options options = Options.of(new String[]{"kind", "url", "width", "height"});

  public final JsonAdapter kindAdapter;

  public final JsonAdapter urlAdapter;

  /**
   * Used for both width and height, which share the nullable Long type.
   */
  public final JsonAdapter longAdapter;

  public volatile Constructor<SermonAssetDto> constructorRef;

  public SermonAssetDtoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    kindAdapter = moshi.adapter(SermonAssetKind.class, EmptySet.INSTANCE, "kind");
    urlAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "url");
    longAdapter = moshi.adapter(Long.class, EmptySet.INSTANCE, "width");
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException{
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      int _mask = -1;
      reader.beginObject();
      SermonAssetKind kind = null;
      String url = null;
      Long width = null;
      Long height = null;
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            kind = (SermonAssetKind) kindAdapter.fromJson(reader);
            if (kind == null) {
              throw Util.unexpectedNull("kind", "kind", reader);
            }
            break;
          case 1:
            url = (String) urlAdapter.fromJson(reader);
            // Bit numbers follow the option indices, so index 0 (kind) never clears a bit and bit
            // 0 stays set in the mask.
            _mask &= ~(1 << 1);
            break;
          case 2:
            width = (Long) longAdapter.fromJson(reader);
            _mask &= ~(1 << 2);
            break;
          case 3:
            height = (Long) longAdapter.fromJson(reader);
            _mask &= ~(1 << 3);
            break;
          default:
            break;
        }
      }
      reader.endObject();
      // 0xfffffff1 is -1 with bits 1 to 3 cleared. Example: {"kind":"audio","url":"x"} gives -1 &
      // ~2 = 0xfffffffd, so the else branch runs with the width and height bits still set.
      if (_mask == 0xfffffff1) {
        if (kind == null) {
          throw Util.missingProperty("kind", "kind", reader);
        }
        return new SermonAssetDto(kind, url, width, height);
      } else {
        Constructor<SermonAssetDto> localConstructor = constructorRef;
        if (localConstructor == null) {
          // The trailing int and marker parameters pick the constructor overload that accepts the
          // mask; the lookup happens once and is reused through constructorRef.
          localConstructor = SermonAssetDto.class.getDeclaredConstructor(SermonAssetKind.class, String.class, Long.class, Long.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructorRef = localConstructor;
        }

        // kind is checked after the constructor lookup, so a missing kind still fails with a
        // missing-property error before any instance is made.
        if (kind == null) {
          throw Util.missingProperty("kind", "kind", reader);
        }
        SermonAssetDto _result = localConstructor.newInstance(
            kind,
            url,
            width,
            height,
            _mask,
            null
        );
        Intrinsics.checkNotNullExpressionValue(_result, "localConstructor.newInst…torMarker */ null\n      )");
        return _result;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException{
    SermonAssetDto value_ = (SermonAssetDto) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("kind");
    kindAdapter.toJson(writer, value_.kind);
    writer.name("url");
    urlAdapter.toJson(writer, value_.url);
    writer.name("width");
    longAdapter.toJson(writer, value_.width);
    writer.name("height");
    // Every field name is written, including those with null url, width or height; whether null
    // values appear in the output is left to the writer.
    longAdapter.toJson(writer, value_.height);
    writer.endObject();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(30);
    sb.append("GeneratedJsonAdapter(").append("SermonAssetDto").append(')');
    return sb.toString();
  }

  // Rethrows checked reflection exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
