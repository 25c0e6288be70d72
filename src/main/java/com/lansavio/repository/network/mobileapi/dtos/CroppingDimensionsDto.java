/*
 * Describes a crop rectangle by its x and y position, width and height, all stored as doubles.
 * Equality and hashing compare the four values in that order, and @JsonClass asks Moshi for its
 * generated adapter.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = true
)
public final class CroppingDimensionsDto {
   public final double x;
   public final double y;
   public final double width;
   public final double height;

   public CroppingDimensionsDto(double x, double y, double width, double height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CroppingDimensionsDto)) {
         return false;
      } else {
         CroppingDimensionsDto dto = (CroppingDimensionsDto)other;
         // Double.compare is used in place of ==, so NaN equals NaN and 0.0 differs from -0.0.
         // This keeps equals consistent with Double.hashCode.
         if (Double.compare(this.x, dto.x) != 0) {
            return false;
         } else if (Double.compare(this.y, dto.y) != 0) {
            return false;
         } else if (Double.compare(this.width, dto.width) != 0) {
            return false;
         } else {
            return Double.compare(this.height, dto.height) == 0;
         }
      }
   }

   public int hashCode() {
      // The four hashes are folded in the same x, y, width, height order with the multiplier 31,
      // so equal rectangles hash alike.
      int result = Double.hashCode(this.x);
      result = result * 31 + Double.hashCode(this.y);
      result = result * 31 + Double.hashCode(this.width);
      return result * 31 + Double.hashCode(this.height);
   }

   public String toString() {
      return "CroppingDimensionsDto(x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=" + this.height + ")";
   }
}
