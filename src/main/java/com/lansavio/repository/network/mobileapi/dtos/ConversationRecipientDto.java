/*
 * Immutable value pairing an AccountDto with a PresenceDto, with equals, hashCode and toString all
 * built from both fields.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(
   generateAdapter = true
)
public final class ConversationRecipientDto {
   public final AccountDto account;
   public final PresenceDto presence;

   public ConversationRecipientDto(AccountDto account, PresenceDto presence) {
      super();
      this.account = account;
      this.presence = presence;
   }

   @Override
   public String toString() {
      AccountDto account = this.account;
      PresenceDto presence = this.presence;
      return "ConversationRecipientDto(account=" + account + ", presence=" + presence + ")";
   }

   @Override
   public int hashCode() {
      // Combines as 31 * account hash + presence hash and calls hashCode on both fields directly,
      // so both must be non-null, which ConversationRecipientDtoJsonAdapter ensures for parsed
      // objects.
      int result = this.account.hashCode() * 31;
      return this.presence.hashCode() + result;
   }

   @Override
   public boolean equals(Object other) {
      // The same reference is equal at once; otherwise the other object must be this class with
      // both fields equal, compared null-safely by Intrinsics.areEqual.
      if (this != other) {
         if (other instanceof ConversationRecipientDto) {
            ConversationRecipientDto that = (ConversationRecipientDto) other;
            if (Intrinsics.areEqual(this.account, that.account) && Intrinsics.areEqual(this.presence, that.presence)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
