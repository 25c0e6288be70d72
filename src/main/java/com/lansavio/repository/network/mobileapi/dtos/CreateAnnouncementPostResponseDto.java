/*
 * Immutable holder for a single long postId, with equality, hash and text form derived from that
 * value alone.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = true
)
public final class CreateAnnouncementPostResponseDto {
   public final long postId;

   public CreateAnnouncementPostResponseDto(long postId) {
      super();
      this.postId = postId;
   }

   @Override
   public String toString() {
      return "CreateAnnouncementPostResponseDto(postId=" + this.postId + ")";
   }

   @Override
   public int hashCode() {
      // Long.hashCode XORs the high and low 32-bit halves, so postId 1 and 1L << 32 both hash to 1
      // while equals still tells them apart.
      return Long.hashCode(this.postId);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CreateAnnouncementPostResponseDto) {
            CreateAnnouncementPostResponseDto that = (CreateAnnouncementPostResponseDto) other;
            if (this.postId == that.postId) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
