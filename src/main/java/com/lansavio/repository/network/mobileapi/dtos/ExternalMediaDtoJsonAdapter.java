/*
 * Converts ExternalMediaDto to and from a JSON object with a required string url and two optional
 * Long values, height and width. fromJson records in an int mask which optional properties were
 * present. If both were present, it calls the plain three-argument constructor. Otherwise it uses
 * a reflectively found constructor that also takes the mask and a marker, so the DTO can supply
 * its own defaults; that constructor is looked up once and kept in constructorRef. toJson writes
 * url, height and width in that order.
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
import com.squareup.moshi.internal.Util;

public final class ExternalMediaDtoJsonAdapter extends JsonAdapter {
   /**
    * Cached defaults constructor. It is volatile so a reference stored by one thread is seen by
    * others; two racing first calls simply both look it up.
    */
   public volatile Constructor constructorRef;
   public final Options options;
   public final JsonAdapter stringAdapter;
   public final JsonAdapter longAdapter;

   public ExternalMediaDtoJsonAdapter(Moshi moshi) {
      super();
      this.options = Options.of("url", "height", "width");
      this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "url");
      // One Long adapter serves both height and width. No null check follows their reads, so a
      // JSON null yields a null Long.
      this.longAdapter = moshi.adapter(Long.class, EmptySet.INSTANCE, "height");
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException{
      reader.beginObject();
      // Starts with every bit set. Reading height clears bit 1 and reading width clears bit 2, so
      // a set bit marks an optional property that was absent from the JSON.
      int mask = -1;
      String url = null;
      Long height = null;
      Long width = null;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            url = (String)this.stringAdapter.fromJson(reader);
            if (url == null) {
               throw Util.unexpectedNull("url", "url", reader);
            }
            break;
         case 1:
            height = (Long)this.longAdapter.fromJson(reader);
            mask &= -3;
            break;
         case 2:
            width = (Long)this.longAdapter.fromJson(reader);
            mask &= -5;
         }
      }

      reader.endObject();
      ExternalMediaDto result;
      // every defaulted property was read; otherwise the defaults constructor fills in the missing ones
      if (mask == -7) {
         if (url == null) {
            throw Util.missingProperty("url", "url", reader);
         } else {
            return new ExternalMediaDto(url, height, width);
         }
      } else {
         // Example: JSON with only url and height leaves mask = -1 & -3 = -3, so bit 2 stays set
         // and the constructor below gives width its default.
         Constructor constructor = this.constructorRef;
         if (constructor == null) {
            try {
               Class dtoClass = ExternalMediaDto.class;
               Class[] parameterTypes = new Class[]{String.class, Long.class, Long.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
               constructor = dtoClass.getDeclaredConstructor(parameterTypes);
            } catch (Throwable e) {
               throw rethrow(e);
            }

            this.constructorRef = constructor;
         }

         // Five slots: the three properties, the mask, and null for the marker parameter.
         Object[] args = new Object[5];
         // url is checked only after the lookup, so even when url is missing the constructor has
         // already been cached for later calls.
         if (url == null) {
            throw Util.missingProperty("url", "url", reader);
         } else {
            args[0] = url;
            args[1] = height;
            args[2] = width;
            args[3] = mask;
            args[4] = null;

            try {
               Object instance = constructor.newInstance(args);
               result = (ExternalMediaDto)instance;
            } catch (Throwable e) {
               throw rethrow(e);
            }

            return result;
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException{
      ExternalMediaDto value_ = (ExternalMediaDto)value;
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("url");
      this.stringAdapter.toJson(writer, value_.url);
      writer.name("height");
      this.longAdapter.toJson(writer, value_.height);
      writer.name("width");
      this.longAdapter.toJson(writer, value_.width);
      writer.endObject();
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(ExternalMediaDto)";
   }

   // lets checked reflection exceptions pass through unchanged
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
