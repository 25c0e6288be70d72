/*
 * Converts FeaturedGroupScreenSettingsDto to and from a JSON object in which mode is required and
 * non-null, while logoSize, layout, rowStyle and sections are optional. Each property is read
 * through its own adapter from Moshi, and sections is read as a List of FeaturedGroupSectionDto.
 * An int mask tracks which optional properties appeared. If all four did, the five-argument
 * constructor is called directly; otherwise a reflectively found constructor taking the mask and a
 * marker builds the DTO so it can apply its defaults.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.EmptySet;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.Types;

public final class FeaturedGroupScreenSettingsDtoJsonAdapter extends JsonAdapter {
   /**
    * Defaults constructor, resolved on first need and then reused. It is volatile so other threads
    * see the stored reference.
    */
   public volatile Constructor constructorRef;
   public final Options options;
   public final JsonAdapter mode;
   public final JsonAdapter nullableDoubleAdapter;
   public final JsonAdapter layoutAdapter;
   public final JsonAdapter rowStyleAdapter;
   public final JsonAdapter sectionsAdapter;

   public FeaturedGroupScreenSettingsDtoJsonAdapter(Moshi moshi) {
      super();
      this.options = Options.of("mode", "logoSize", "layout", "rowStyle", "sections");
      this.mode = moshi.adapter(FeaturedGroupScreenSettingsMode.class, EmptySet.INSTANCE, "mode");
      this.nullableDoubleAdapter = moshi.adapter(Double.class, EmptySet.INSTANCE, "logoSize");
      this.layoutAdapter = moshi.adapter(FeaturedGroupScreenSettingsLayout.class, EmptySet.INSTANCE, "layout");
      this.rowStyleAdapter = moshi.adapter(FeaturedGroupScreenSettingsRowStyle.class, EmptySet.INSTANCE, "rowStyle");
      // A parameterized List type is needed so the collection adapter decodes each element with
      // the FeaturedGroupSectionDto adapter.
      this.sectionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, FeaturedGroupSectionDto.class), EmptySet.INSTANCE, "sections");
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException{
      reader.beginObject();
      // Bits 1 to 4 stand for logoSize, layout, rowStyle and sections. Each bit is cleared when
      // its name is read, even if the value is null.
      int mask = -1;
      FeaturedGroupScreenSettingsMode mode = null;
      Double logoSize = null;
      FeaturedGroupScreenSettingsLayout layout = null;
      FeaturedGroupScreenSettingsRowStyle rowStyle = null;
      List sections = null;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            // An explicit null mode throws here with the JSON key named; an absent mode is
            // reported after the loop as missing.
            mode = (FeaturedGroupScreenSettingsMode)this.mode.fromJson(reader);
            if (mode == null) {
               throw Util.unexpectedNull("mode", "mode", reader);
            }
            break;
         case 1:
            logoSize = (Double)this.nullableDoubleAdapter.fromJson(reader);
            mask &= -3;
            break;
         case 2:
            layout = (FeaturedGroupScreenSettingsLayout)this.layoutAdapter.fromJson(reader);
            mask &= -5;
            break;
         case 3:
            rowStyle = (FeaturedGroupScreenSettingsRowStyle)this.rowStyleAdapter.fromJson(reader);
            mask &= -9;
            break;
         case 4:
            // A repeated key overwrites the earlier value, and the mask bit stays cleared.
            sections = (List)this.sectionsAdapter.fromJson(reader);
            mask &= -17;
         }
      }

      reader.endObject();
      FeaturedGroupScreenSettingsDto result;
      // every defaulted property was read; otherwise the defaults constructor fills in the missing ones
      if (mask == -31) {
         if (mode == null) {
            throw Util.missingProperty("mode", "mode", reader);
         } else {
            return new FeaturedGroupScreenSettingsDto(mode, logoSize, layout, rowStyle, sections);
         }
      } else {
         // Example: JSON with only mode and rowStyle gives mask = -1 & -9 = -9. Bits 1, 2 and 4
         // stay set, so null is passed for logoSize, layout and sections and the constructor uses
         // their defaults.
         Constructor constructor = this.constructorRef;
         if (constructor == null) {
            try {
               Class dtoClass = FeaturedGroupScreenSettingsDto.class;
               Class[] parameterTypes = new Class[]{FeaturedGroupScreenSettingsMode.class, Double.class, FeaturedGroupScreenSettingsLayout.class, FeaturedGroupScreenSettingsRowStyle.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
               constructor = dtoClass.getDeclaredConstructor(parameterTypes);
            } catch (Throwable e) {
               throw rethrow(e);
            }

            this.constructorRef = constructor;
         }

         // Seven slots: five properties, the mask, and null for the marker parameter.
         Object[] args = new Object[7];
         if (mode == null) {
            throw Util.missingProperty("mode", "mode", reader);
         } else {
            args[0] = mode;
            args[1] = logoSize;
            args[2] = layout;
            args[3] = rowStyle;
            args[4] = sections;
            args[5] = mask;
            args[6] = null;

            try {
               Object instance = constructor.newInstance(args);
               result = (FeaturedGroupScreenSettingsDto)instance;
            } catch (Throwable e) {
               throw rethrow(e);
            }

            return result;
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException{
      // A null DTO fails fast instead of being written as JSON null; the message tells callers to
      // wrap the adapter with nullSafe.
      FeaturedGroupScreenSettingsDto value_ = (FeaturedGroupScreenSettingsDto)value;
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("mode");
      this.mode.toJson(writer, value_.mode);
      writer.name("logoSize");
      this.nullableDoubleAdapter.toJson(writer, value_.logoSize);
      writer.name("layout");
      this.layoutAdapter.toJson(writer, value_.layout);
      writer.name("rowStyle");
      this.rowStyleAdapter.toJson(writer, value_.rowStyle);
      writer.name("sections");
      this.sectionsAdapter.toJson(writer, value_.sections);
      writer.endObject();
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(FeaturedGroupScreenSettingsDto)";
   }

   // lets checked reflection exceptions pass through unchanged
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
