/*
 * Bible app choices for a featured group section; Moshi generates no adapter.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = false
)
public enum FeaturedGroupScreenSectionBibleApp {
   lansavioStudyBible,
   logos,
   unknown;
}
