/*
 * Immutable pair of an update kind and a conversation id; equality and hashing use both fields.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class RealtimeConversationListUpdateDto {
   public final RealtimeConversationUpdateKind kind;
   public final long conversationId;
   public RealtimeConversationListUpdateDto(final RealtimeConversationUpdateKind kind, final long conversationId) {
      this.kind = kind;
      this.conversationId = conversationId;
   }
   @Override
   public boolean equals(final Object other) {
      if (this == other) return true;
      if (!(other instanceof RealtimeConversationListUpdateDto)) return false;
      final RealtimeConversationListUpdateDto updateDto = (RealtimeConversationListUpdateDto) other;
      // Enum constants are singletons, so != compares kinds by identity.
      if (kind != updateDto.kind) {
         return false;
      } else {
         return conversationId == updateDto.conversationId;
      }
   }
   @Override
   public int hashCode() {
      // Long.hashCode XORs the high and low 32 bits; for conversationId 5 it is 5, giving
      // kind.hashCode() * 31 + 5.
      return kind.hashCode() * 31 + Long.hashCode(conversationId);
   }
   @Override
   public String toString() {
      return "RealtimeConversationListUpdateDto(kind=" + kind + ", conversationId=" + conversationId + ")";
   }
}
