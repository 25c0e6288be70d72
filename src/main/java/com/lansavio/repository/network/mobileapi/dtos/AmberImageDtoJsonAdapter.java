/*
 * Reads and writes AmberImageDto as JSON through Moshi. fromJson requires a non-null url and
 * records in a bitmask whether dimension was read. If it was, the plain constructor runs;
 * otherwise the defaults constructor, looked up once and cached in constructorRef, runs so
 * dimension takes its default. toJson writes url, then dimension.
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

public final class AmberImageDtoJsonAdapter extends JsonAdapter {
   /**
    * Index 0 is url and index 1 is dimension; mask bit 1 belongs to dimension.
    */
   public final Options options = Options.of("url", "dimension");
   public final JsonAdapter urlAdapter;
   public final JsonAdapter dimensionAdapter;
   /**
    * Cached defaults constructor, null until the first object without dimension arrives.
    */
   public volatile Constructor constructorRef;

   public AmberImageDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      this.urlAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "url");
      this.dimensionAdapter = moshi.adapter(DimensionDto.class, EmptySet.INSTANCE, "dimension");
   }

   @Override
   public Object fromJson(JsonReader reader) {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();

         // A bit is cleared for each optional property read from the JSON.
         int mask = -1;
         String url = null;
         DimensionDto dimension = null;
         // Keys are matched in any order; a later duplicate replaces the earlier value.
         while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
               case 0:
                  url = (String) this.urlAdapter.fromJson(reader);
                  if (url == null) {
                     throw Util.unexpectedNull("url", "url", reader);
                  }
                  break;
               case 1:
                  dimension = (DimensionDto) this.dimensionAdapter.fromJson(reader);
                  // -3 is ~2, clearing bit 1; this also happens for an explicit null, so that null
                  // is passed on instead of the default.
                  mask &= -3;
                  break;
               case -1:
                  reader.skipName();
                  // Unknown keys are dropped along with their values.
                  reader.skipValue();
            }
         }

         reader.endObject();
         // -3 means bit 1 is cleared, so dimension appeared; bit 0 never changes because url has
         // no default. For example, an object holding only url leaves the mask at -1 and takes the
         // else branch.
         if (mask == -3) {
            if (url == null) {
               throw Util.missingProperty("url", "url", reader);
            } else {
               return new AmberImageDto(url, dimension);
            }
         } else {
            // Some optional properties are absent, so the defaults constructor fills them in.
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
               // The signature is url, dimension, the int mask, then the marker type.
               constructor = AmberImageDto.class.getDeclaredConstructor(String.class, DimensionDto.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = constructor;
               Intrinsics.checkNotNullExpressionValue(constructor, "AmberImageDto::class.jav…his.constructorRef = it }");
            }

            Object[] args = new Object[4];
            if (url == null) {
               throw Util.missingProperty("url", "url", reader);
            } else {
               args[0] = url;
               args[1] = dimension;
               // Always -1 here, with bit 1 set, so the constructor defaults dimension.
               args[2] = mask;
               args[3] = null;
               Object result = constructor.newInstance(args);
               Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst…torMarker */ null\n      )");
               return (AmberImageDto) result;
            }
         }
      } catch (Throwable throwable) {
         // Checked and reflective exceptions leave unchanged through rethrow.
         throw rethrow(throwable);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      AmberImageDto value_ = (AmberImageDto) value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("url");
      this.urlAdapter.toJson(writer, value_.url);
      writer.name("dimension");
      this.dimensionAdapter.toJson(writer, value_.dimension);
      writer.endObject();
   }

   @Override
   public String toString() {
      Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(AmberImageDto)", "StringBuilder(capacity).…builderAction).toString()");
      return "GeneratedJsonAdapter(AmberImageDto)";
   }

   // Rethrows checked exceptions unchanged without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
