/*
 * Message kinds, read and written by constant name through the "kind" JSON property.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = false
)
public enum MessageKind {
   text,
   image,
   asset,
   unknown;

   private MessageKind() {
   }
}
