/*
 * Foreground kinds a featured section may declare, plus an unknown constant.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum FeaturedGroupSectionForegroundKind {
   hidden,
   text,
   icon,
   textAndIcon,
   unknown
}
