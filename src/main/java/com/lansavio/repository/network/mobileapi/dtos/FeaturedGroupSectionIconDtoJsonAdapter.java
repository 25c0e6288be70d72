/*
 * Converts the icon part of a featured section between JSON and FeaturedGroupSectionIconDto, whose
 * only property, color, is required and is read and written through a Moshi ColorDto adapter.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class FeaturedGroupSectionIconDtoJsonAdapter extends JsonAdapter {
   public final JsonAdapter colorAdapter;
   public final Options options;

   public FeaturedGroupSectionIconDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // With a single option, selectName returns 0 for color and -1 for any other name.
      Options content = Options.of("color");
      this.options = content;
      JsonAdapter adapter = moshi.adapter(ColorDto.class, Util.NO_ANNOTATIONS, "color");
      this.colorAdapter = adapter;
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      ColorDto color = null;

      while (reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            // Any name other than color is skipped together with its value.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            // This is the last case, so control leaves the switch without a break; a repeated
            // color key overwrites the earlier value.
            case 0:
               color = (ColorDto) this.colorAdapter.fromJson(reader);
               if (color == null) {
                  throw Util.unexpectedNull("color", "color", reader);
               }
         }
      }

      reader.endObject();
      // Color can be null here only when no color key appeared, since an explicit null already
      // threw inside the loop.
      if (color == null) {
         throw Util.missingProperty("color", "color", reader);
      }

      return new FeaturedGroupSectionIconDto(color);
   }

   @Override
   public void toJson(JsonWriter writer, Object o) throws IOException {
      FeaturedGroupSectionIconDto value_ = (FeaturedGroupSectionIconDto) o;
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null DTO is rejected rather than written as JSON null.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("color");
         this.colorAdapter.toJson(writer, value_.color);
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      String objectOld = "GeneratedJsonAdapter(FeaturedGroupSectionIconDto)";
      return objectOld;
   }
}
