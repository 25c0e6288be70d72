/*
 * Application identifiers; Moshi generates no adapter, so constants map by name.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum Application {

  faithlifemobile,
  unknown,
}
