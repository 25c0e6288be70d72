/*
 * Four activity states; Moshi code generation is switched off for this enum.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum UserActivityStatus {

  active,
  passive,
  away,
  unknown;

  private UserActivityStatus() {
  }
}
