/*
 * Settings modes: website, custom or unknown; no generated Moshi adapter.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = false
)
public enum FeaturedGroupScreenSettingsMode {
   website,
   custom,
   unknown;
}
