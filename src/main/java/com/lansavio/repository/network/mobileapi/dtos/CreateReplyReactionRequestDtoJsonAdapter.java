/*
 * Converts the reply-reaction request JSON object to and from CreateReplyReactionRequestDto, using
 * one required "reactionKind" field that is handed to the ReactionKind adapter Moshi supplies.
 * fromJson scans the object's names, skips any it does not know, and throws if reactionKind is
 * null or absent. toJson writes that single field back out.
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

public final class CreateReplyReactionRequestDtoJsonAdapter extends JsonAdapter {
   public final Options options;
   public final JsonAdapter reactionKindAdapter;

   public CreateReplyReactionRequestDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // selectName returns 0 for "reactionKind" and -1 for any other name, which the switch in
      // fromJson relies on.
      this.options = Options.of(new String[]{"reactionKind"});
      this.reactionKindAdapter = moshi.adapter(ReactionKind.class, EmptySet.INSTANCE, "reactionKind");
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      ReactionKind reactionKind = null;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         // An unknown key is discarded with both its name and its value, so extra fields in the
         // payload do not stop parsing.
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            reactionKind = (ReactionKind)this.reactionKindAdapter.fromJson(reader);
            // An explicit JSON null is rejected here, because the DTO's constructor takes a
            // ReactionKind that is never null.
            if (reactionKind == null) {
               throw Util.unexpectedNull("reactionKind", "reactionKind", reader);
            }
            break;
         }
      }

      reader.endObject();
      // This null check catches a key that never appeared. If the key appears twice, the later
      // value wins.
      if (reactionKind == null) {
         throw Util.missingProperty("reactionKind", "reactionKind", reader);
      } else {
         return new CreateReplyReactionRequestDto(reactionKind);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      CreateReplyReactionRequestDto value_ = (CreateReplyReactionRequestDto)value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null DTO throws instead of writing JSON null. Callers who need null output must wrap
      // this adapter with nullSafe().
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("reactionKind");
         this.reactionKindAdapter.toJson(writer, value_.reactionKind);
         writer.endObject();
      }
   }

   public String toString() {
      String name = "GeneratedJsonAdapter(CreateReplyReactionRequestDto)";
      // The adapter's string form is the fixed label given above, so the null check always passes.
      Intrinsics.checkNotNullExpressionValue(name, "StringBuilder(capacity).…builderAction).toString()");
      return name;
   }
}
