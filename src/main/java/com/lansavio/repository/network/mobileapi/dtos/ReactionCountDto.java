/*
 * Immutable pair of a reaction kind and how many of it there are; equality and hashing use both
 * fields.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ReactionCountDto {
   public final ReactionKind kind;
   public final int count;
   public ReactionCountDto(final ReactionKind kind, final int count) {
      this.kind = kind;
      this.count = count;
   }
   @Override
   public boolean equals(final Object other) {
      if (this == other) return true;
      if (!(other instanceof ReactionCountDto)) return false;
      final ReactionCountDto reactionCountDto = (ReactionCountDto) other;
      // Enum constants are singletons, so != compares kinds by identity.
      if (kind != reactionCountDto.kind) {
         return false;
      } else {
         return count == reactionCountDto.count;
      }
   }
   @Override
   public int hashCode() {
      // Integer.hashCode(count) is count itself, so the result is kind.hashCode() * 31 + count;
      // kind must be non-null here.
      return kind.hashCode() * 31 + Integer.hashCode(count);
   }
   @Override
   public String toString() {
      return "ReactionCountDto(kind=" + kind + ", count=" + count + ")";
   }
}
