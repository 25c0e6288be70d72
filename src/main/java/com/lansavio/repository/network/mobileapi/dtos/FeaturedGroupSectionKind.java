/*
 * Content kinds a featured group section can show, with an extra unknown constant.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum FeaturedGroupSectionKind {
   announcements,
   bible,
   blog,
   bulletins,
   directory,
   events,
   lansavioTV,
   giving,
   link,
   newsletters,
   photos,
   prayers,
   videos,
   unknown
}
