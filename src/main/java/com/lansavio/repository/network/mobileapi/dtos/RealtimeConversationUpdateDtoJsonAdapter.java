/*
 * Converts between a JSON object and a RealtimeConversationUpdateDto through Moshi, with kind
 * required and user, messageId, threadId and reactions optional. The constructor resolves an
 * adapter per value type, one Long adapter serving both ids, plus the key table for selectName.
 * fromJson reads keys in any order, clearing a bit in an int mask for each optional key it sees.
 * If all four were seen it calls the constructor directly; otherwise it uses a reflectively found
 * constructor cached in a volatile field and passes it the mask. toJson writes all five properties
 * in a fixed order.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class RealtimeConversationUpdateDtoJsonAdapter extends JsonAdapter {
   public final JsonAdapter kindAdapter;
   public final JsonAdapter userAdapter;
   /**
    * Serves both messageId and threadId, which are boxed Long and so may be null; the name passed
    * here only labels this lookup.
    */
   public final JsonAdapter longAdapter;
   public final JsonAdapter reactionsAdapter;
   public final Options options;
   /**
    * Looked up on the first read that lacks an optional key; volatile so other threads see the
    * stored reference, though concurrent first reads may each do the lookup.
    */
   public volatile Constructor cachedConstructor;
   public RealtimeConversationUpdateDtoJsonAdapter(final Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      Class kindClass = RealtimeConversationUpdateKind.class;
      EmptySet emptySet = EmptySet.INSTANCE;
      this.kindAdapter = moshi.adapter(kindClass, emptySet, "kind");
      this.userAdapter = moshi.adapter(RealtimeTypingUserUpdateDto.class, emptySet, "user");
      this.longAdapter = moshi.adapter(Long.class, emptySet, "messageId");
      // Builds the type List<TextReactionDto>, so the adapter reads a JSON array element by
      // element.
      this.reactionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, TextReactionDto.class), emptySet, "reactions");
      // Indices from selectName follow this order: 0 kind, 1 user, 2 messageId, 3 threadId, 4
      // reactions.
      this.options = Options.of("kind", "user", "messageId", "threadId", "reactions");
   }
   @Override
   public Object fromJson(final JsonReader reader) throws IOException{
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         RealtimeConversationUpdateKind kind = null;
         RealtimeTypingUserUpdateDto user = null;
         Long messageId = null;
         Long threadId = null;
         List reactions = null;
         // Bits of optional properties that were read get cleared
         int mask = -1;
         while (reader.hasNext()) {
            final int option = reader.selectName(options);
            if (option != -1) {
               if (option != 0) {
                  if (option != 1) {
                     if (option != 2) {
                        if (option != 3) {
                           if (option != 4) {
                              continue;
                           }
                           reactions = (List) reactionsAdapter.fromJson(reader);
                           // -17 is ~16, clearing the reactions bit even when the value read was
                           // null.
                           mask &= -17;
                           continue;
                        }
                        threadId = (Long) longAdapter.fromJson(reader);
                        // -9 is ~8, clearing the threadId bit.
                        mask &= -9;
                        continue;
                     }
                     messageId = (Long) longAdapter.fromJson(reader);
                     // -5 is ~4, clearing the messageId bit.
                     mask &= -5;
                     continue;
                  }
                  user = (RealtimeTypingUserUpdateDto) userAdapter.fromJson(reader);
                  // -3 is ~2, clearing the user bit.
                  mask &= -3;
                  continue;
               }
               kind = (RealtimeConversationUpdateKind) kindAdapter.fromJson(reader);
               // An explicit null kind fails here rather than at the missing-property check.
               if (kind != null) {
                  continue;
               }
               throw Util.unexpectedNull("kind", "kind", reader);
            }
            // Unknown keys and their values are discarded; a repeated known key overwrites the
            // earlier value.
            reader.skipName();
            reader.skipValue();
         }
         reader.endObject();
         // -31 is ~30, all four optional bits cleared. A body with only kind and messageId gives
         // -1 & ~4 = -5, so the reflective path runs with mask -5.
         if (mask == -31) {
            // All optional properties were present: use the primary constructor
            if (kind != null) {
               return new RealtimeConversationUpdateDto(kind, user, messageId, threadId, reactions);
            }
            throw Util.missingProperty("kind", "kind", reader);
         } else {
            // Let the synthetic constructor fill in defaults for missing properties
            Constructor constructor = cachedConstructor;
            if (constructor == null) {
               // Parameters are the five properties, then the int mask and the marker type,
               // matching the args array filled below.
               constructor = RealtimeConversationUpdateDto.class.getDeclaredConstructor(
                  RealtimeConversationUpdateKind.class,
                  RealtimeTypingUserUpdateDto.class,
                  Long.class,
                  Long.class,
                  List.class,
                  Integer.TYPE,
                  Util.DEFAULT_CONSTRUCTOR_MARKER
               );
               cachedConstructor = constructor;
               Intrinsics.checkNotNullExpressionValue(constructor, "RealtimeConversationUpda…his.constructorRef = it }");
            }
            Object[] args = new Object[7];
            if (kind != null) {
               args[0] = kind;
               args[1] = user;
               args[2] = messageId;
               args[3] = threadId;
               args[4] = reactions;
               // The mask fills the int slot and the marker slot gets null.
               args[5] = mask;
               args[6] = null;
               Object instance = constructor.newInstance(args);
               Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
               return (RealtimeConversationUpdateDto) instance;
            } else {
               throw Util.missingProperty("kind", "kind", reader);
            }
         }
      } catch (Throwable throwable) {
         // Every throwable, including a missing kind and reflection failures, is rethrown
         // unchanged despite the IOException-only signature.
         throw sneakyThrow(throwable);
      }
   }
   @Override
   public void toJson(final JsonWriter writer, final Object value_) throws IOException{
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Only a null DTO is rejected; null optional properties still go to their adapters.
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      final RealtimeConversationUpdateDto updateDto = (RealtimeConversationUpdateDto)value_;
      writer.beginObject();
      writer.name("kind");
      kindAdapter.toJson(writer, updateDto.kind);
      writer.name("user");
      userAdapter.toJson(writer, updateDto.user);
      writer.name("messageId");
      // messageId and threadId go through the same adapter, each possibly null.
      longAdapter.toJson(writer, updateDto.messageId);
      writer.name("threadId");
      longAdapter.toJson(writer, updateDto.threadId);
      writer.name("reactions");
      reactionsAdapter.toJson(writer, updateDto.reactions);
      writer.endObject();
   }
   @Override
   public String toString() {
      final String name = "GeneratedJsonAdapter(RealtimeConversationUpdateDto)";
      Intrinsics.checkNotNullExpressionValue(name, "StringBuilder(capacity).…builderAction).toString()");
      return name;
   }
   // Rethrows checked reflection exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The erased cast checks nothing, so the original throwable propagates unchanged.
      throw (T) thrown;
   }
}
