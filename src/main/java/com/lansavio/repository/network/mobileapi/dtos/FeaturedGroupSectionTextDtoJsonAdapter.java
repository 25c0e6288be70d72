/*
 * Converts a section's text settings between JSON and FeaturedGroupSectionTextDto. size is read
 * through a primitive double adapter, color and shadowColor through ColorDto adapters, and
 * customText through a String adapter. size and color are required, while customText and
 * shadowColor are optional. fromJson records which optional properties appeared in an int mask and
 * then picks either the plain constructor or a cached default-argument constructor found by
 * reflection. toJson always writes all four names.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class FeaturedGroupSectionTextDtoJsonAdapter extends JsonAdapter {
   public final JsonAdapter colorAdapter;
   public final JsonAdapter customTextAdapter;
   /**
    * Looked up on the first parse that leaves out an optional property, then reused.
    */
   public volatile Constructor constructorRef;
   public final Options options;
   public final JsonAdapter shadowColorAdapter;
   public final JsonAdapter sizeAdapter;

   public FeaturedGroupSectionTextDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      Options content = Options.of("size", "color", "customText", "shadowColor");
      this.options = content;
      // Double.TYPE asks Moshi for its adapter of primitive double; values still arrive boxed,
      // hence the Double local below.
      Class double_type = Double.TYPE;
      JsonAdapter adapter = moshi.adapter(double_type, Util.NO_ANNOTATIONS, "size");
      this.sizeAdapter = adapter;
      adapter = moshi.adapter(ColorDto.class, Util.NO_ANNOTATIONS, "color");
      this.colorAdapter = adapter;
      adapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "customText");
      this.customTextAdapter = adapter;
      adapter = moshi.adapter(ColorDto.class, Util.NO_ANNOTATIONS, "shadowColor");
      this.shadowColorAdapter = adapter;
   }

   @Override
   public Object fromJson(JsonReader reader) {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         // Bits 2 and 3 track customText and shadowColor; bits 0 and 1, for the required size and
         // color, are never cleared.
         int intValue = -1;
         Double size_ = null;
         ColorDto color_ = null;
         String customText_ = null;
         ColorDto shadowColor = null;

         while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               size_ = (Double)this.sizeAdapter.fromJson(reader);
               // A JSON null size fails here at once; an absent size fails after the loop.
               if (size_ == null) {
                  throw Util.unexpectedNull("size", "size", reader);
               }
               break;
            case 1:
               color_ = (ColorDto)this.colorAdapter.fromJson(reader);
               if (color_ == null) {
                  throw Util.unexpectedNull("color", "color", reader);
               }
               break;
            case 2:
               customText_ = (String)this.customTextAdapter.fromJson(reader);
               // -5 is ~4, which clears bit 2; an explicit null still counts as present and is
               // passed as null.
               intValue = intValue & -5;
               break;
            case 3:
               shadowColor = (ColorDto)this.shadowColorAdapter.fromJson(reader);
               // -9 is ~8, which clears bit 3.
               intValue = intValue & -9;
               break;
            default:
            }
         }

         reader.endObject();
         FeaturedGroupSectionTextDto result;
         // -13 is -1 minus 4 and 8, so this branch runs only when customText and shadowColor both
         // appeared.
         if (intValue == -13) {
            if (size_ == null) {
               throw Util.missingProperty("size", "size", reader);
            }
            // Unboxed to match the constructor's primitive double parameter.
            double doubleValue = size_;
            if (color_ == null) {
               throw Util.missingProperty("color", "color", reader);
            }

            result = new FeaturedGroupSectionTextDto(doubleValue, color_, customText_, shadowColor);
         } else {
            Constructor subCtor = this.constructorRef;
            if (subCtor == null) {
               // The default-argument constructor takes the four properties, then the int mask,
               // then a marker parameter.
               subCtor = FeaturedGroupSectionTextDto.class.getDeclaredConstructor(Double.TYPE, ColorDto.class, String.class, ColorDto.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
               constructorRef = subCtor;
               Intrinsics.checkNotNullExpressionValue(subCtor, "FeaturedGroupSectionText\u2026his.constructorRef = it }");
            }

            Object[] arrayOfObjects = new Object[6];
            if (size_ == null) {
               throw Util.missingProperty("size", "size", reader);
            }
            // The value is unboxed and then boxed again into the array; reflection unboxes it once
            // more for the double parameter.
            arrayOfObjects[0] = size_.doubleValue();
            if (color_ == null) {
               throw Util.missingProperty("color", "color", reader);
            }

            arrayOfObjects[1] = color_;
            arrayOfObjects[2] = customText_;
            arrayOfObjects[3] = shadowColor;
            // Example: with size, color and customText present the mask is -5, leaving bit 3 set,
            // so by the Kotlin convention shadowColor takes its default.
            arrayOfObjects[4] = intValue;
            arrayOfObjects[5] = null;

            Object instance = subCtor.newInstance(arrayOfObjects);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            result = (FeaturedGroupSectionTextDto)instance;
         }

         return result;
      } catch (Throwable thrown) {
         // IOExceptions and reflection exceptions leave through rethrow unwrapped, since fromJson
         // declares no checked exceptions.
         throw rethrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object o) throws IOException {
      FeaturedGroupSectionTextDto value_ = (FeaturedGroupSectionTextDto) o;
      Intrinsics.checkNotNullParameter(writer, "writer");
      // As in the other adapters, only a non-null DTO is written.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("size");
         this.sizeAdapter.toJson(writer, value_.size);
         writer.name("color");
         this.colorAdapter.toJson(writer, value_.color);
         writer.name("customText");
         this.customTextAdapter.toJson(writer, value_.customText);
         writer.name("shadowColor");
         this.shadowColorAdapter.toJson(writer, value_.shadowColor);
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(FeaturedGroupSectionTextDto)";
   }

   // Rethrows checked reflection exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The erased cast rethrows the original throwable; the return type only lets the call site
      // use throw.
      throw (T) thrown;
   }
}
