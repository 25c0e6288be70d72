/*
 * Asset kinds, read from JSON strings that match a constant's name exactly.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = false
)
public enum AmberAssetKind {
   image,
   video,
   file,
   unknown;
}
