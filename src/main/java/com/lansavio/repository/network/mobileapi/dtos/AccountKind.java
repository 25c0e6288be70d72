/*
 * Account kinds held by AccountDto and AccountInfoDto; no adapter is generated.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(
    generateAdapter = false
)
public enum AccountKind {
  user,
  group,
  unknown
}
