package com.lansavio.repository.network.mobileapi.dtos;

import java.util.Objects;

import unnamed.EmptySet;
import unnamed.Intrinsics;
import unnamed.JsonAdapter;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import unnamed.Moshi;
import unnamed.Options;
import unnamed.Util;

/**
 * Both fields are required, so the object is built directly with no default handling.
 */
public final class RealtimeConversationListUpdateDtoJsonAdapter extends JsonAdapter {
   public final JsonAdapter kindAdapter;
   public final JsonAdapter conversationIdAdapter;
   public final Options options;
   public RealtimeConversationListUpdateDtoJsonAdapter(final Moshi moshi) {
      Intrinsics.j(moshi, "moshi");
      super();
      Class kindClass = RealtimeConversationUpdateKind.class;
      EmptySet emptySet = EmptySet.a;
      this.kindAdapter = moshi.d(kindClass, emptySet, "kind");
      // Long.TYPE selects the long adapter, but values still arrive boxed. That is why the local
      // is a Long checked for null.
      this.conversationIdAdapter = moshi.d(Long.TYPE, emptySet, "conversationId");
      this.options = Options.a("kind", "conversationId");
   }
   @Override
   public Object a(final JsonReader reader) {
      Intrinsics.j(reader, "reader");
      reader.b();
      RealtimeConversationUpdateKind kind = null;
      Long conversationId = null;
      while (reader.A()) {
         final int option = reader.m0(options);
         if (option != -1) {
            if (option != 0) {
               if (option != 1) {
                  continue;
               }
               conversationId = (Long) conversationIdAdapter.a(reader);
               // A conversationId given as null is rejected at once.
               if (conversationId != null) {
                  continue;
               }
               throw Util.k("conversationId", "conversationId", reader);
            }
            kind = (RealtimeConversationUpdateKind) kindAdapter.a(reader);
            if (kind != null) {
               continue;
            }
            throw Util.k("kind", "kind", reader);
         }
         reader.r0();
         reader.s0();
      }
      reader.s();
      // Absence is checked after the object closes, with kind first.
      if (kind == null) {
         throw Util.e("kind", "kind", reader);
      } else if (conversationId != null) {
         return new RealtimeConversationListUpdateDto(kind, conversationId.longValue());
      } else {
         throw Util.e("conversationId", "conversationId", reader);
      }
   }
   @Override
   public void f(final JsonWriter writer, final Object value_) {
      Intrinsics.j(writer, "writer");
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      final RealtimeConversationListUpdateDto updateDto = (RealtimeConversationListUpdateDto)value_;
      writer.b();
      writer.x("kind");
      kindAdapter.f(writer, updateDto.kind);
      writer.x("conversationId");
      // Boxed explicitly because the adapter takes an Object.
      conversationIdAdapter.f(writer, Long.valueOf(updateDto.conversationId));
      writer.n();
   }
   @Override
   public String toString() {
      final String name = "GeneratedJsonAdapter(RealtimeConversationListUpdateDto)";
      Intrinsics.i(name, "StringBuilder(capacity).…builderAction).toString()");
      return name;
   }
}
