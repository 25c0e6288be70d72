/*
 * Reads and writes AmberVideoDto as JSON through Moshi, with a String delegate for its one
 * property. Because url is required and has no default, fromJson needs neither a mask nor a
 * defaults constructor: it reads url, skips other keys, and fails if url is null or absent.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class AmberVideoDtoJsonAdapter extends JsonAdapter {
  /**
   * A single key; selectName returns 0 for url and -1 for anything else.
   */
  public final Options options = Options.of("url");
  public final JsonAdapter urlAdapter;

  public AmberVideoDtoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.urlAdapter =
        moshi.adapter(String.class, EmptySet.INSTANCE, "url");
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String url = null;
      while (reader.hasNext()) {
          int index = reader.selectName(this.options);
          switch (index) {
              case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
              case 0:
                  // A repeated url key replaces the earlier value; an explicit null fails right
                  // away.
                  url = (String) this.urlAdapter.fromJson(reader);
                  if (url == null) {
                      throw Util.unexpectedNull("url", "url", reader);
                  }
            break;
        }
      }

      reader.endObject();
      // Checked after endObject, so an object without url fails only once it has been fully read.
      if (url == null) {
          throw Util.missingProperty("url", "url", reader);
      }
      return new AmberVideoDto(url);
  }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
          AmberVideoDto value_ = (AmberVideoDto) value;
          Intrinsics.checkNotNullParameter(writer, "writer");
          Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
          // The written object always holds exactly the url key.
          writer.beginObject();
          writer.name("url");
          this.urlAdapter.toJson(writer, value_.url);
          writer.endObject();
   }

   @Override
   public String toString() {
      Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(AmberVideoDto)", "StringBuilder(capacity).…builderAction).toString()");
      return "GeneratedJsonAdapter(AmberVideoDto)";
   }
}
