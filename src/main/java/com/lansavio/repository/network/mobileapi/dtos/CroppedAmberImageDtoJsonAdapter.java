/*
 * Converts the JSON object for a cropped image to and from CroppedAmberImageDto by handing the
 * nested "image" and "croppingDimensions" objects to the adapters Moshi provides for their types.
 * fromJson reads the keys in any order, skips unknown ones, and requires both to be present and
 * non-null. toJson writes image first and then croppingDimensions, delegating each nested object
 * to its own adapter.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class CroppedAmberImageDtoJsonAdapter extends JsonAdapter {
   public final Options options;
   public final JsonAdapter imageAdapter;
   public final JsonAdapter croppingDimensionsAdapter;

   public CroppedAmberImageDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // Index 0 is "image" and index 1 is "croppingDimensions", which match the case labels below.
      this.options = Options.of(new String[]{"image", "croppingDimensions"});
      this.imageAdapter = moshi.adapter(AmberImageDto.class, EmptySet.INSTANCE, "image");
      this.croppingDimensionsAdapter = moshi.adapter(CroppingDimensionsDto.class, EmptySet.INSTANCE, "croppingDimensions");
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      AmberImageDto image = null;
      CroppingDimensionsDto croppingDimensions = null;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         // Unknown keys are skipped together with their values, including whole nested objects.
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            image = (AmberImageDto)this.imageAdapter.fromJson(reader);
            // Both nested objects are required, so an explicit JSON null fails right away and
            // names the field.
            if (image == null) {
               throw Util.unexpectedNull("image", "image", reader);
            }
            break;
         case 1:
            croppingDimensions = (CroppingDimensionsDto)this.croppingDimensionsAdapter.fromJson(reader);
            if (croppingDimensions == null) {
               throw Util.unexpectedNull("croppingDimensions", "croppingDimensions", reader);
            }
         }
      }

      reader.endObject();
      // When both are missing, the error names image, because it is checked first.
      if (image == null) {
         throw Util.missingProperty("image", "image", reader);
      } else if (croppingDimensions == null) {
         throw Util.missingProperty("croppingDimensions", "croppingDimensions", reader);
      } else {
         return new CroppedAmberImageDto(image, croppingDimensions);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      CroppedAmberImageDto value_ = (CroppedAmberImageDto)value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("image");
         // Each nested DTO is written by its own adapter, which produces the inner JSON object.
         this.imageAdapter.toJson(writer, value_.image);
         writer.name("croppingDimensions");
         this.croppingDimensionsAdapter.toJson(writer, value_.croppingDimensions);
         writer.endObject();
      }
   }

   public String toString() {
      String name = "GeneratedJsonAdapter(CroppedAmberImageDto)";
      Intrinsics.checkNotNullExpressionValue(name, "StringBuilder(capacity).…builderAction).toString()");
      return name;
   }
}
