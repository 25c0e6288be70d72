/*
 * Converts ExtendedDateTimeDto to and from a JSON object with one required string property,
 * display. Reading matches each name against a prebuilt options list and hands the value for
 * display to a String adapter from Moshi. Writing emits that single property through the same
 * adapter.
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
import com.squareup.moshi.internal.Util;

public final class ExtendedDateTimeDtoJsonAdapter extends JsonAdapter {
   public final Options options;
   public final JsonAdapter stringAdapter;

   public ExtendedDateTimeDtoJsonAdapter(Moshi moshi) {
      super();
      // The options table makes selectName return 0 for "display" and -1 for any other name.
      this.options = Options.of("display");
      this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "display");
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException{
      reader.beginObject();
      String display = null;

      while(reader.hasNext()) {
         // Unknown names are skipped together with their values, and a repeated display key
         // overwrites the earlier value.
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            display = (String)this.stringAdapter.fromJson(reader);
            if (display == null) {
               throw Util.unexpectedNull("display", "display", reader);
            }
         }
      }

      reader.endObject();
      // A null here means the key never appeared, because an explicit JSON null already threw
      // inside the loop.
      if (display == null) {
         throw Util.missingProperty("display", "display", reader);
      } else {
         return new ExtendedDateTimeDto(display);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException{
      ExtendedDateTimeDto value_ = (ExtendedDateTimeDto)value;
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("display");
      this.stringAdapter.toJson(writer, value_.display);
      writer.endObject();
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(ExtendedDateTimeDto)";
   }
}
