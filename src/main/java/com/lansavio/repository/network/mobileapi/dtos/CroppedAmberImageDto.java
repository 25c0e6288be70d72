/*
 * Pairs an AmberImageDto with the CroppingDimensionsDto that crops it. It is an immutable value
 * whose equals, hashCode and toString all cover both fields, and @JsonClass asks Moshi for its
 * generated adapter.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = true
)
public final class CroppedAmberImageDto {
   public final AmberImageDto image;
   public final CroppingDimensionsDto croppingDimensions;

   public CroppedAmberImageDto(AmberImageDto image, CroppingDimensionsDto croppingDimensions) {
      this.image = image;
      this.croppingDimensions = croppingDimensions;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CroppedAmberImageDto)) {
         return false;
      } else {
         CroppedAmberImageDto dto = (CroppedAmberImageDto)other;
         // Intrinsics.areEqual compares two fields while treating two nulls as equal, so this
         // stays consistent with field-by-field equality.
         if (!Intrinsics.areEqual(this.image, dto.image)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.croppingDimensions, dto.croppingDimensions);
         }
      }
   }

   public int hashCode() {
      // Combined as image hash times 31 plus the cropping hash, over the same two fields that
      // equals compares.
      int result = this.image.hashCode();
      return result * 31 + this.croppingDimensions.hashCode();
   }

   public String toString() {
      return "CroppedAmberImageDto(image=" + this.image + ", croppingDimensions=" + this.croppingDimensions + ")";
   }
}
