/*
 * Post categories; each constant's name is its JSON string.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum PostKind {
   regular,
   forSale,
   prayer,
   announcement,
   article,
   eventAnnouncement,
   unknown;
}
