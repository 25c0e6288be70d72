/*
 * Converts between a JSON object and a RealtimeConversationListUpdateDto through Moshi, with kind
 * and conversationId both required. fromJson collects values into nullable locals while skipping
 * unknown keys. After the object closes, it unboxes the id into the DTO once both values are
 * present. toJson writes both back in a fixed order.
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

public final class RealtimeConversationListUpdateDtoJsonAdapter extends JsonAdapter {
   public final JsonAdapter kindAdapter;
   public final JsonAdapter conversationIdAdapter;
   public final Options options;
   public RealtimeConversationListUpdateDtoJsonAdapter(final Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      Class kindClass = RealtimeConversationUpdateKind.class;
      EmptySet emptySet = EmptySet.INSTANCE;
      this.kindAdapter = moshi.adapter(kindClass, emptySet, "kind");
      // Resolved for primitive long; results come back boxed, hence the Long local and its null
      // check.
      this.conversationIdAdapter = moshi.adapter(Long.TYPE, emptySet, "conversationId");
      this.options = Options.of("kind", "conversationId");
   }
   @Override
   public Object fromJson(final JsonReader reader) throws IOException{
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      RealtimeConversationUpdateKind kind = null;
      // Boxed so that null can mean the key never appeared.
      Long conversationId = null;
      while (reader.hasNext()) {
         final int option = reader.selectName(options);
         if (option != -1) {
            if (option != 0) {
               if (option != 1) {
                  continue;
               }
               conversationId = (Long) conversationIdAdapter.fromJson(reader);
               // An explicit null id fails here, naming the property.
               if (conversationId != null) {
                  continue;
               }
               throw Util.unexpectedNull("conversationId", "conversationId", reader);
            }
            kind = (RealtimeConversationUpdateKind) kindAdapter.fromJson(reader);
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
      // Checked in order, so a body lacking both properties reports kind.
      if (kind == null) {
         throw Util.missingProperty("kind", "kind", reader);
      } else if (conversationId != null) {
         return new RealtimeConversationListUpdateDto(kind, conversationId.longValue());
      } else {
         throw Util.missingProperty("conversationId", "conversationId", reader);
      }
   }
   @Override
   public void toJson(final JsonWriter writer, final Object value_) throws IOException{
      Intrinsics.checkNotNullParameter(writer, "writer");
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      final RealtimeConversationListUpdateDto updateDto = (RealtimeConversationListUpdateDto)value_;
      writer.beginObject();
      writer.name("kind");
      kindAdapter.toJson(writer, updateDto.kind);
      writer.name("conversationId");
      // The primitive field is boxed explicitly to pass to the adapter.
      conversationIdAdapter.toJson(writer, Long.valueOf(updateDto.conversationId));
      writer.endObject();
   }
   @Override
   public String toString() {
      final String name = "GeneratedJsonAdapter(RealtimeConversationListUpdateDto)";
      Intrinsics.checkNotNullExpressionValue(name, "StringBuilder(capacity).…builderAction).toString()");
      return name;
   }
}
