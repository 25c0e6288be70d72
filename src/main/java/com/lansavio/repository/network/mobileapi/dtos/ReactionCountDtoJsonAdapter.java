/*
 * Converts between a JSON object and a ReactionCountDto through Moshi, with both kind and count
 * required. fromJson reads keys in any order into nullable locals and skips unknown ones. After
 * the object closes, it builds the DTO only if both values were seen; toJson writes both back in a
 * fixed order. With no optional property there is no mask and no reflective construction.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class ReactionCountDtoJsonAdapter extends JsonAdapter {
   public final JsonAdapter kindAdapter;
   public final JsonAdapter countAdapter;
   public final Options options;
   public ReactionCountDtoJsonAdapter(final Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      Class kindClass = ReactionKind.class;
      EmptySet emptySet = EmptySet.INSTANCE;
      this.kindAdapter = moshi.adapter(kindClass, emptySet, "kind");
      // Resolved for primitive int; the value comes back boxed, so the null check after reading
      // still applies.
      this.countAdapter = moshi.adapter(Integer.TYPE, emptySet, "count");
      // selectName yields 0 for kind and 1 for count.
      this.options = Options.of("kind", "count");
   }
   @Override
   public Object fromJson(final JsonReader reader) throws IOException{
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      ReactionKind kind = null;
      // Boxed so that null can mean the key never appeared.
      Integer count = null;
      while (reader.hasNext()) {
         final int option = reader.selectName(options);
         if (option != -1) {
            if (option != 0) {
               if (option != 1) {
                  continue;
               }
               count = (Integer) countAdapter.fromJson(reader);
               // An explicit null count fails here, naming the property.
               if (count != null) {
                  continue;
               }
               throw Util.unexpectedNull("count", "count", reader);
            }
            kind = (ReactionKind) kindAdapter.fromJson(reader);
            if (kind != null) {
               continue;
            }
            throw Util.unexpectedNull("kind", "kind", reader);
         }
         // Unknown keys are skipped with their value; a repeated key overwrites the earlier one.
         reader.skipName();
         reader.skipValue();
      }
      reader.endObject();
      // Both properties are checked in order, so a body missing both reports kind first.
      if (kind == null) {
         throw Util.missingProperty("kind", "kind", reader);
      } else if (count != null) {
         return new ReactionCountDto(kind, count.intValue());
      } else {
         throw Util.missingProperty("count", "count", reader);
      }
   }
   @Override
   public void toJson(final JsonWriter writer, final Object value_) throws IOException{
      Intrinsics.checkNotNullParameter(writer, "writer");
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      final ReactionCountDto reactionCountDto = (ReactionCountDto)value_;
      writer.beginObject();
      writer.name("kind");
      kindAdapter.toJson(writer, reactionCountDto.kind);
      writer.name("count");
      // The int field is autoboxed to pass to the adapter.
      countAdapter.toJson(writer, reactionCountDto.count);
      writer.endObject();
   }
   @Override
   public String toString() {
      final String name = "GeneratedJsonAdapter(ReactionCountDto)";
      Intrinsics.checkNotNullExpressionValue(name, "StringBuilder(capacity).…builderAction).toString()");
      return name;
   }
}
