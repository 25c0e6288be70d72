/*
 * Nine positions of a three-by-three grid, plus unknown; Moshi generates no adapter for this enum.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = false
)
public enum FeaturedGroupSectionAlignment {
   topLeft,
   topCenter,
   topRight,
   centerLeft,
   center,
   centerRight,
   bottomLeft,
   bottomCenter,
   bottomRight,
   unknown;
}
