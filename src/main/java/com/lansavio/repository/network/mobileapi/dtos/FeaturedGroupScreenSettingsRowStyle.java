/*
 * Five row style constants ending in unknown; Moshi generates no adapter for this enum.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = false
)
public enum FeaturedGroupScreenSettingsRowStyle {
   fill,
   card,
   roundedCard,
   circle,
   unknown;
}
