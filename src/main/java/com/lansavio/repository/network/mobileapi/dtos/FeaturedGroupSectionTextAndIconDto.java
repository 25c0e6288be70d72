/*
 * Immutable value holding a section's text, its icon and the icon's position, with equality,
 * hashing and printing based on all three fields.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;
import kotlin.jvm.internal.Intrinsics;

/**
 * Moshi uses FeaturedGroupSectionTextAndIconDtoJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
public final class FeaturedGroupSectionTextAndIconDto {
   public final FeaturedGroupSectionIconDto icon;
   public final FeaturedGroupSectionRelativeIconPosition relativeIconPosition;
   public final FeaturedGroupSectionTextDto text;

   /**
    * Performs no null checks; the adapter ensures all three values are non-null before it calls
    * this.
    */
   public FeaturedGroupSectionTextAndIconDto(FeaturedGroupSectionTextDto text, FeaturedGroupSectionIconDto icon, FeaturedGroupSectionRelativeIconPosition relativeIconPosition) {
      this.text = text;
      this.icon = icon;
      this.relativeIconPosition = relativeIconPosition;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof FeaturedGroupSectionTextAndIconDto)) {
         return false;
      } else {
         FeaturedGroupSectionTextAndIconDto dto = (FeaturedGroupSectionTextAndIconDto)o;
         if (!Intrinsics.areEqual(this.text, dto.text)) {
            return false;
         } else if (!Intrinsics.areEqual(this.icon, dto.icon)) {
            return false;
         } else {
            // Enum constants are singletons, so comparing by identity is enough.
            return this.relativeIconPosition == dto.relativeIconPosition;
         }
      }
   }

   @Override
   public int hashCode() {
      // Dereferences every field, so a null field throws here. Example: hashes 1, 2 and 3 give
      // (1*31+2)*31+3 = 1026.
      return (this.text.hashCode() * 31 + this.icon.hashCode()) * 31 + this.relativeIconPosition.hashCode();
   }

   @Override
   public String toString() {
      return "FeaturedGroupSectionTextAndIconDto(text=" + this.text + ", icon=" + this.icon + ", relativeIconPosition=" + this.relativeIconPosition + ")";
   }
}
