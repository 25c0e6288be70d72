/*
 * Converts the create-reply response JSON object to and from CreateReplyResponseDto, whose only
 * field is a required long "replyId". fromJson skips unknown keys and throws if replyId is null or
 * absent. toJson writes the one field.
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

public final class CreateReplyResponseDtoJsonAdapter extends JsonAdapter {
   public final Options options;
   public final JsonAdapter longAdapter;

   public CreateReplyResponseDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      this.options = Options.of(new String[]{"replyId"});
      // The primitive long adapter is used because the DTO field is a non-nullable long.
      this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "replyId");
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // A boxed Long is kept so that null can mean "not seen yet", which a primitive long could
      // not express.
      Long replyId = null;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            replyId = (Long)this.longAdapter.fromJson(reader);
            // A JSON null for replyId is rejected; a primitive field has no value to stand in for
            // it.
            if (replyId == null) {
               throw Util.unexpectedNull("replyId", "replyId", reader);
            }
            break;
         }
      }

      reader.endObject();
      // This catches a key that never appeared. If the key is duplicated, the last value is used.
      if (replyId == null) {
         throw Util.missingProperty("replyId", "replyId", reader);
      } else {
         // The Long is unboxed into the constructor's primitive parameter, and the null check
         // above ensures that cannot fail.
         return new CreateReplyResponseDto(replyId);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      CreateReplyResponseDto value_ = (CreateReplyResponseDto)value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("replyId");
         // The primitive field is boxed to pass through the generic adapter.
         this.longAdapter.toJson(writer, value_.replyId);
         writer.endObject();
      }
   }

   public String toString() {
      String name = "GeneratedJsonAdapter(CreateReplyResponseDto)";
      Intrinsics.checkNotNullExpressionValue(name, "StringBuilder(capacity).…builderAction).toString()");
      return name;
   }
}
