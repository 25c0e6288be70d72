/*
 * Immutable pairing of a reaction kind with the list of users who gave it; equality and hashing
 * use both fields.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ReactionInfoDto {
   public final ReactionKind kind;
   public final List users;
   public ReactionInfoDto(final ReactionKind kind, final List users) {
      this.kind = kind;
      this.users = users;
   }
   @Override
   public boolean equals(final Object other) {
      if (this == other) return true;
      if (!(other instanceof ReactionInfoDto)) return false;
      final ReactionInfoDto reactionInfoDto = (ReactionInfoDto) other;
      // Enum constants are singletons, so != compares kinds by identity.
      if (kind != reactionInfoDto.kind) {
         return false;
      } else {
         // List equality compares elements in order, so the same users listed in a different order
         // are unequal.
         if (Intrinsics.areEqual(users, reactionInfoDto.users)) {
            return true;
         }
         return false;
      }
   }
   @Override
   public int hashCode() {
      // Unlike equals, which tolerates null through Intrinsics.areEqual, this needs both kind and
      // users to be non-null.
      final int kindHash = kind.hashCode() * 31;
      return kindHash + users.hashCode();
   }
   @Override
   public String toString() {
      return "ReactionInfoDto(kind=" + kind + ", users=" + users + ")";
   }
}
