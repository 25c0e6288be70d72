package com.lansavio.repository.network.mobileapi.dtos;

import unnamed.Intrinsics;
import unnamed.JsonClass;
import unnamed.MessageBuilder4;

@JsonClass(
   generateAdapter = true
)
public final class AmberVideoDto {
   public final String url;

   public AmberVideoDto(String url) {
      this.url = url;
   }

   public String toString() {
      return MessageBuilder4.concat("AmberVideoDto(url=", this.url, ")");
   }

   public int hashCode() {
      return this.url.hashCode();
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AmberVideoDto)) {
         return false;
      } else {
         AmberVideoDto otherDto = (AmberVideoDto)other;
         if (!Intrinsics.areEqual(this.url, otherDto.url)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
