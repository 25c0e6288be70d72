/*
 * Four conversation kinds; generateAdapter = false requests no generated Moshi adapter for this
 * enum.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = false
)
public enum ConversationKind {
   person,
   group,
   topic,
   unknown;
}
