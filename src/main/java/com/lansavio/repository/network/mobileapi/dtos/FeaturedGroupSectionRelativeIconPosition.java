/*
 * Where an icon sits relative to its text, plus an unknown constant.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum FeaturedGroupSectionRelativeIconPosition {
   left,
   above,
   right,
   below,
   unknown
}
