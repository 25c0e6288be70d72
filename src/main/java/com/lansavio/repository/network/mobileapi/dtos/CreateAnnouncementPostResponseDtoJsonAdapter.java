/*
 * Converts between a JSON object holding one postId number and CreateAnnouncementPostResponseDto,
 * through a single long delegate adapter from Moshi. fromJson skips any other keys and fails on a
 * null or absent postId; toJson writes just that one key.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;

public final class CreateAnnouncementPostResponseDtoJsonAdapter extends JsonAdapter {
   /**
    * Only postId gets index 0; any other key yields -1 and is skipped.
    */
   public final Options options = Options.of("postId");

   public final JsonAdapter postIdAdapter;

   public CreateAnnouncementPostResponseDtoJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      this.postIdAdapter = moshi.adapter(long.class, EmptySet.INSTANCE, "postId");
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException{
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      Long postId = null;

      while (reader.hasNext()) {
         switch (reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            postId = (Long) this.postIdAdapter.fromJson(reader);
            // A repeated postId keeps the last value; a JSON null fails here instead of reaching
            // the constructor.
            if (postId == null) {
               throw Util.unexpectedNull("postId", "postId", reader);
            }
         }
      }

      reader.endObject();
      // Absence can only be judged once the whole object is consumed, since postId may appear
      // anywhere among other keys.
      if (postId == null) {
         throw Util.missingProperty("postId", "postId", reader);
      }

      // postId is unboxed to the constructor's long parameter; the check above guarantees it is
      // non-null.
      return new CreateAnnouncementPostResponseDto(postId);
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException{
      CreateAnnouncementPostResponseDto value_ = (CreateAnnouncementPostResponseDto) value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("postId");
         // The long field is boxed explicitly because the delegate adapter takes an Object.
         this.postIdAdapter.toJson(writer, Long.valueOf(value_.postId));
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      int capacity = "GeneratedJsonAdapter(CreateAnnouncementPostResponseDto)".length();
      StringBuilder builder = new StringBuilder(capacity);
      String text = "GeneratedJsonAdapter(CreateAnnouncementPostResponseDto)";
      return builder.append(text).toString();
   }
}
