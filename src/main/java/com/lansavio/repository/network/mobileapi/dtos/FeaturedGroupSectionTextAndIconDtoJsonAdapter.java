/*
 * Parses and writes the JSON object for a text-and-icon section, handing text, icon and
 * relativeIconPosition to adapters obtained from Moshi. All three properties are required.
 * fromJson collects them in a loop over the object's names and rejects an explicit null at once.
 * After the object ends it rejects any property that never appeared, so the constructor only
 * receives non-null values. toJson writes the three names in option order.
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

public final class FeaturedGroupSectionTextAndIconDtoJsonAdapter extends JsonAdapter {
   public final JsonAdapter iconAdapter;
   public final Options options;
   public final JsonAdapter relativeIconPositionAdapter;
   public final JsonAdapter textAdapter;

   public FeaturedGroupSectionTextAndIconDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // The position of each name here gives its case number, 0 to 2, in the switch in fromJson.
      Options content = Options.of("text", "icon", "relativeIconPosition");
      this.options = content;
      JsonAdapter adapter = moshi.adapter(FeaturedGroupSectionTextDto.class, Util.NO_ANNOTATIONS, "text");
      this.textAdapter = adapter;
      adapter = moshi.adapter(FeaturedGroupSectionIconDto.class, Util.NO_ANNOTATIONS, "icon");
      this.iconAdapter = adapter;
      adapter = moshi.adapter(FeaturedGroupSectionRelativeIconPosition.class, Util.NO_ANNOTATIONS, "relativeIconPosition");
      this.relativeIconPositionAdapter = adapter;
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      FeaturedGroupSectionTextDto text = null;
      FeaturedGroupSectionIconDto icon = null;
      FeaturedGroupSectionRelativeIconPosition relativeIconPosition = null;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         // Unrecognised keys are skipped along with their values.
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            text = (FeaturedGroupSectionTextDto) this.textAdapter.fromJson(reader);
            // unexpectedNull reports a key that is present with a JSON null value, unlike the
            // missingProperty errors below, which report an absent key.
            if (text == null) {
               throw Util.unexpectedNull("text", "text", reader);
            }
            break;
         case 1:
            icon = (FeaturedGroupSectionIconDto) this.iconAdapter.fromJson(reader);
            if (icon == null) {
               throw Util.unexpectedNull("icon", "icon", reader);
            }
            break;
         case 2:
            // In every case a duplicate key overwrites the earlier value, so the last one wins.
            relativeIconPosition = (FeaturedGroupSectionRelativeIconPosition) this.relativeIconPositionAdapter.fromJson(reader);
            if (relativeIconPosition == null) {
               throw Util.unexpectedNull("relativeIconPosition", "relativeIconPosition", reader);
            }
         }
      }

      reader.endObject();
      // The checks run in declaration order, so when several properties are absent the error names
      // text first.
      if (text == null) {
         throw Util.missingProperty("text", "text", reader);
      }
      if (icon == null) {
         throw Util.missingProperty("icon", "icon", reader);
      }
      if (relativeIconPosition == null) {
         throw Util.missingProperty("relativeIconPosition", "relativeIconPosition", reader);
      }
      // No default-argument path is needed because none of these properties is optional.
      return new FeaturedGroupSectionTextAndIconDto(text, icon, relativeIconPosition);
   }

   @Override
   public void toJson(JsonWriter writer, Object o) throws IOException {
      FeaturedGroupSectionTextAndIconDto value_ = (FeaturedGroupSectionTextAndIconDto) o;
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null DTO is rejected instead of being written as JSON null.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // Fields are written even if a caller built the DTO with nulls; each field adapter
         // receives its value as is.
         writer.beginObject();
         writer.name("text");
         this.textAdapter.toJson(writer, value_.text);
         writer.name("icon");
         this.iconAdapter.toJson(writer, value_.icon);
         writer.name("relativeIconPosition");
         this.relativeIconPositionAdapter.toJson(writer, value_.relativeIconPosition);
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      String objectOld = "GeneratedJsonAdapter(FeaturedGroupSectionTextAndIconDto)";
      return objectOld;
   }
}
