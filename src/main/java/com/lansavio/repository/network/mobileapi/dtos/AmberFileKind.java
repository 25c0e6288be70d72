/*
 * File kinds, mapped by Moshi from JSON strings equal to the constant names, case included.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = false
)
public enum AmberFileKind {
   archive,
   audio,
   epub,
   excel,
   inDesign,
   other,
   pdf,
   powerPoint,
   text,
   word,
   xps,
   unknown;
}
