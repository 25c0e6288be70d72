/*
 * Reads and writes AmberFileDto as JSON through Moshi. fromJson requires kind, name and url, each
 * present and non-null, and marks in a bitmask whether the optional preview was read. If preview
 * was read it calls the plain constructor; otherwise it calls the cached defaults constructor, so
 * preview gets its default. toJson writes the four properties in Options order.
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

public final class AmberFileDtoJsonAdapter extends JsonAdapter {
  /**
   * The indices are 0 kind, 1 name, 2 url and 3 preview; the switch and the preview mask bit (bit
   * 3) follow this order.
   */
  public final Options options = Options.of("kind", "name", "url", "preview");
  public final JsonAdapter kindAdapter;
  /**
   * One String adapter serves both name and url, for reading and writing.
   */
  public final JsonAdapter stringAdapter;
  public final JsonAdapter previewAdapter;
  /**
   * Set on the first read that lacks preview and reused after that; volatile so other threads see
   * the stored constructor.
   */
  public volatile Constructor constructorRef;

  public AmberFileDtoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.kindAdapter =
        moshi.adapter(AmberFileKind.class, EmptySet.INSTANCE, "kind");
    this.stringAdapter =
        moshi.adapter(String.class, EmptySet.INSTANCE, "name");
    this.previewAdapter =
        moshi.adapter(AmberImageDto.class, EmptySet.INSTANCE, "preview");
  }

  @Override
  public Object fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();

      // A bit is cleared for each optional property read from the JSON.
      int mask = -1;
      AmberFileKind kind = null;
      String name = null;
      String url = null;
      AmberImageDto preview = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          case 0:
            kind = (AmberFileKind) this.kindAdapter.fromJson(reader);
            // A JSON null for kind, name or url fails at once; a key that is absent is only
            // detected after endObject.
            if (kind == null) {
              throw Util.unexpectedNull("kind", "kind", reader);
            }
            break;
          case 1:
            name = (String) this.stringAdapter.fromJson(reader);
            if (name == null) {
              throw Util.unexpectedNull("name", "name", reader);
            }
            break;
          case 2:
            url = (String) this.stringAdapter.fromJson(reader);
            if (url == null) {
              throw Util.unexpectedNull("url", "url", reader);
            }
            break;
          case 3:
            preview = (AmberImageDto) this.previewAdapter.fromJson(reader);
            // -9 is ~8, clearing bit 3 for preview, even when preview is null, so an explicit null
            // is kept rather than defaulted.
            mask &= -9;
            break;
          case -1:
            reader.skipName();
            reader.skipValue();
        }
      }

      reader.endObject();
      // -9 means only bit 3 was cleared, so preview appeared; bits 0 to 2 stay set because kind,
      // name and url are required and never use defaults.
      if (mask == -9) {
         if (kind == null) {
            throw Util.missingProperty("kind", "kind", reader);
         } else if (name == null) {
            throw Util.missingProperty("name", "name", reader);
         } else if (url == null) {
            throw Util.missingProperty("url", "url", reader);
         } else {
            return new AmberFileDto(kind, name, url, preview);
         }
      } else {
         // Some optional properties are absent, so the defaults constructor fills them in.
         Constructor constructor = this.constructorRef;
         if (constructor == null) {
            // The four property types, followed by the int mask and the marker; a set bit 3 in the
            // mask makes the constructor default preview.
            constructor = AmberFileDto.class.getDeclaredConstructor(AmberFileKind.class, String.class, String.class, AmberImageDto.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
            this.constructorRef = constructor;
            Intrinsics.checkNotNullExpressionValue(constructor, "AmberFileDto::class.java…his.constructorRef = it }");
         }

         // Six slots: the four properties, the mask and a null marker; preview is null here and is
         // replaced by its default.
         Object[] args = new Object[6];
         if (kind == null) {
            throw Util.missingProperty("kind", "kind", reader);
         } else {
            args[0] = kind;
            if (name == null) {
               throw Util.missingProperty("name", "name", reader);
            } else {
               args[1] = name;
               if (url == null) {
                  throw Util.missingProperty("url", "url", reader);
               } else {
                  args[2] = url;
                  args[3] = preview;
                  args[4] = mask;
                  args[5] = null;
                  Object result = constructor.newInstance(args);
                  Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst…torMarker */ null\n      )");
                  return (AmberFileDto) result;
               }
            }
         }
      }
    } catch (Throwable throwable) {
      // Checked IOException and reflection failures leave unwrapped through rethrow.
      throw rethrow(throwable);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    AmberFileDto value_ = (AmberFileDto) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("kind");
    this.kindAdapter.toJson(writer, value_.kind);
    writer.name("name");
    this.stringAdapter.toJson(writer, value_.name);
    writer.name("url");
    this.stringAdapter.toJson(writer, value_.url);
    writer.name("preview");
    this.previewAdapter.toJson(writer, value_.preview);
    writer.endObject();
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(AmberFileDto)", "StringBuilder(capacity).…builderAction).toString()");
    return "GeneratedJsonAdapter(AmberFileDto)";
  }

  // Rethrows checked exceptions unchanged without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
