/*
 * Reaction types; Moshi's standard enum adapter matches JSON strings to these constant names.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum ReactionKind {
   like,
   amen,
   praying,
   agree,
   praiseTheLord,
   standFirm,
   unknown
}
