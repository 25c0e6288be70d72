/*
 * Holds the replyId returned when a reply is created. Equality, hashing and the string form all
 * depend only on that one long, and @JsonClass asks Moshi for its generated adapter.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = true
)
public final class CreateReplyResponseDto {
   public final long replyId;

   public CreateReplyResponseDto(long replyId) {
      this.replyId = replyId;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CreateReplyResponseDto)) {
         return false;
      } else {
         CreateReplyResponseDto dto = (CreateReplyResponseDto)other;
         return this.replyId == dto.replyId;
      }
   }

   public int hashCode() {
      // Long.hashCode folds the high and low 32 bits together with XOR.
      return Long.hashCode(this.replyId);
   }

   public String toString() {
      return "CreateReplyResponseDto(replyId=" + this.replyId + ")";
   }
}
