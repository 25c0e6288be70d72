/*
 * Three scope values, handled by Moshi without a generated adapter.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum PersonRecordScope {
  all,
  mine,
  unknown
}
