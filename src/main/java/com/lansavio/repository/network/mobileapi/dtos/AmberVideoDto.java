/*
 * Immutable holder of a video URL; its text form, hash and equality are all based on that single
 * field.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = true
)
public final class AmberVideoDto {
   public final String url;

   public AmberVideoDto(String url) {
      this.url = url;
   }

   public String toString() {
      return "AmberVideoDto(url=" + this.url + ")";
   }

   /**
    * The hash is the url's hash, so equal instances hash alike.
    */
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
