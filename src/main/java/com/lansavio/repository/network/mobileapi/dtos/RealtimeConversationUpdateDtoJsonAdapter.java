package com.lansavio.repository.network.mobileapi.dtos;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import unnamed.EmptySet;
import unnamed.Intrinsics;
import unnamed.JsonAdapter;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import unnamed.Moshi;
import unnamed.Options;
import unnamed.Types;
import unnamed.Util;

/**
 * Only kind is required. user, messageId, threadId and reactions each take a default when absent;
 * an explicit null is kept as null.
 */
public final class RealtimeConversationUpdateDtoJsonAdapter extends JsonAdapter {
   public final JsonAdapter kindAdapter;
   public final JsonAdapter userAdapter;
   public final JsonAdapter longAdapter;
   public final JsonAdapter reactionsAdapter;
   public final Options options;
   /**
    * Resolved once on demand. Racing threads may each look it up, which only repeats the same
    * result.
    */
   public volatile Constructor cachedConstructor;
   public RealtimeConversationUpdateDtoJsonAdapter(final Moshi moshi) {
      Intrinsics.j(moshi, "moshi");
      super();
      Class kindClass = RealtimeConversationUpdateKind.class;
      EmptySet emptySet = EmptySet.a;
      this.kindAdapter = moshi.d(kindClass, emptySet, "kind");
      this.userAdapter = moshi.d(RealtimeTypingUserUpdateDto.class, emptySet, "user");
      // Shared by messageId and threadId, which are both nullable Long.
      this.longAdapter = moshi.d(Long.class, emptySet, "messageId");
      this.reactionsAdapter = moshi.d(Types.e(List.class, TextReactionDto.class), emptySet, "reactions");
      this.options = Options.a("kind", "user", "messageId", "threadId", "reactions");
   }
   @Override
   public Object a(final JsonReader reader) {
      try {
         Intrinsics.j(reader, "reader");
         reader.b();
         RealtimeConversationUpdateKind kind = null;
         RealtimeTypingUserUpdateDto user = null;
         Long messageId = null;
         Long threadId = null;
         List reactions = null;
         // Bits of optional properties that were read get cleared
         int mask = -1;
         while (reader.A()) {
            final int option = reader.m0(options);
            if (option != -1) {
               if (option != 0) {
                  if (option != 1) {
                     if (option != 2) {
                        if (option != 3) {
                           if (option != 4) {
                              continue;
                           }
                           reactions = (List) reactionsAdapter.a(reader);
                           // -17 is ~16, so this clears bit 4 for reactions.
                           mask &= -17;
                           continue;
                        }
                        threadId = (Long) longAdapter.a(reader);
                        // -9 is ~8, so this clears bit 3 for threadId.
                        mask &= -9;
                        continue;
                     }
                     messageId = (Long) longAdapter.a(reader);
                     // -5 is ~4, so this clears bit 2 for messageId.
                     mask &= -5;
                     continue;
                  }
                  user = (RealtimeTypingUserUpdateDto) userAdapter.a(reader);
                  // -3 is ~2, so this clears bit 1 for user.
                  mask &= -3;
                  continue;
               }
               kind = (RealtimeConversationUpdateKind) kindAdapter.a(reader);
               // A kind given as null fails at once.
               if (kind != null) {
                  continue;
               }
               throw Util.k("kind", "kind", reader);
            }
            reader.r0();
            reader.s0();
         }
         reader.s();
         // -1 & -3 & -5 & -9 & -17 = -31, meaning bits 1 through 4 are cleared. Bit 0 belongs to
         // no property, since kind is checked by null.
         if (mask == -31) {
            // All optional properties were present: use the primary constructor
            if (kind != null) {
               return new RealtimeConversationUpdateDto(kind, user, messageId, threadId, reactions);
            }
            throw Util.e("kind", "kind", reader);
         } else {
            // Let the synthetic constructor fill in defaults for missing properties
            Constructor constructor = cachedConstructor;
            if (constructor == null) {
               // The parameters must match the primary constructor's five types in order, then the
               // mask int and the marker. Otherwise the lookup throws NoSuchMethodException.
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
               Intrinsics.i(constructor, "RealtimeConversationUpda…his.constructorRef = it }");
            }
            Object[] args = new Object[7];
            if (kind != null) {
               args[0] = kind;
               args[1] = user;
               args[2] = messageId;
               args[3] = threadId;
               args[4] = reactions;
               // Example: reading only messageId leaves -5, so user, threadId and reactions take
               // their defaults.
               args[5] = mask;
               args[6] = null;
               Object instance = constructor.newInstance(args);
               Intrinsics.i(instance, "localConstructor.newInst…torMarker */ null\n      )");
               return (RealtimeConversationUpdateDto) instance;
            } else {
               throw Util.e("kind", "kind", reader);
            }
         }
      } catch (Throwable throwable) {
         // JSON errors pass through untouched. A constructor failure surfaces wrapped in
         // InvocationTargetException.
         throw sneakyThrow(throwable);
      }
   }
   @Override
   public void f(final JsonWriter writer, final Object value_) {
      Intrinsics.j(writer, "writer");
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      final RealtimeConversationUpdateDto updateDto = (RealtimeConversationUpdateDto)value_;
      // Every name, optional or not, is written in the reader's order.
      writer.b();
      writer.x("kind");
      kindAdapter.f(writer, updateDto.kind);
      writer.x("user");
      userAdapter.f(writer, updateDto.user);
      writer.x("messageId");
      longAdapter.f(writer, updateDto.messageId);
      writer.x("threadId");
      longAdapter.f(writer, updateDto.threadId);
      writer.x("reactions");
      reactionsAdapter.f(writer, updateDto.reactions);
      writer.n();
   }
   @Override
   public String toString() {
      final String name = "GeneratedJsonAdapter(RealtimeConversationUpdateDto)";
      Intrinsics.i(name, "StringBuilder(capacity).…builderAction).toString()");
      return name;
   }
   // Rethrows checked reflection exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
