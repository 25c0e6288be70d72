/*
 * Converts a crop-rectangle JSON object to and from CroppingDimensionsDto. All four numeric fields
 * are required and are read and written through one shared primitive double adapter. fromJson
 * accepts the keys in any order and skips unknown ones. It then checks for missing fields in the
 * order x, y, width, height before building the DTO. toJson always writes them in that same order.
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

public final class CroppingDimensionsDtoJsonAdapter extends JsonAdapter {
   public final Options options;
   public final JsonAdapter doubleAdapter;

   public CroppingDimensionsDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      this.options = Options.of(new String[]{"x", "y", "width", "height"});
      // All four fields are plain doubles, so one adapter serves all of them.
      this.doubleAdapter = moshi.adapter(Double.TYPE, EmptySet.INSTANCE, "x");
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Boxed Doubles are kept so that null can mean "not seen", separately from a real 0.0.
      Double x = null;
      Double y = null;
      Double width = null;
      Double height = null;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            x = (Double)this.doubleAdapter.fromJson(reader);
            // An explicit JSON null is rejected, because the constructor takes primitive doubles.
            if (x == null) {
               throw Util.unexpectedNull("x", "x", reader);
            }
            break;
         case 1:
            y = (Double)this.doubleAdapter.fromJson(reader);
            if (y == null) {
               throw Util.unexpectedNull("y", "y", reader);
            }
            break;
         case 2:
            width = (Double)this.doubleAdapter.fromJson(reader);
            if (width == null) {
               throw Util.unexpectedNull("width", "width", reader);
            }
            break;
         case 3:
            height = (Double)this.doubleAdapter.fromJson(reader);
            if (height == null) {
               throw Util.unexpectedNull("height", "height", reader);
            }
         }
      }

      reader.endObject();
      // Only the first missing field in x, y, width, height order is reported. For example, JSON
      // with only x and height fails naming y.
      if (x == null) {
         throw Util.missingProperty("x", "x", reader);
      } else {
         double xValue = x.doubleValue();
         if (y == null) {
            throw Util.missingProperty("y", "y", reader);
         } else {
            double yValue = y.doubleValue();
            if (width == null) {
               throw Util.missingProperty("width", "width", reader);
            } else {
               double widthValue = width.doubleValue();
               if (height == null) {
                  throw Util.missingProperty("height", "height", reader);
               } else {
                  double heightValue = height.doubleValue();
                  // Each boxed value was unboxed only after its own null check, so building the
                  // DTO cannot fail on a null.
                  return new CroppingDimensionsDto(xValue, yValue, widthValue, heightValue);
               }
            }
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      CroppingDimensionsDto value_ = (CroppingDimensionsDto)value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("x");
         // The fields are written in a fixed order of x, y, width, height, each one boxed to pass
         // through the generic adapter.
         this.doubleAdapter.toJson(writer, value_.x); writer.name("y");
         this.doubleAdapter.toJson(writer, value_.y); writer.name("width");
         this.doubleAdapter.toJson(writer, value_.width); writer.name("height");
         this.doubleAdapter.toJson(writer, value_.height);
         writer.endObject();
      }
   }

   public String toString() {
      String name = "GeneratedJsonAdapter(CroppingDimensionsDto)";
      Intrinsics.checkNotNullExpressionValue(name, "StringBuilder(capacity).…builderAction).toString()");
      return name;
   }
}
