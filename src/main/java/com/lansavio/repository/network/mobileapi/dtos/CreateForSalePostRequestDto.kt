package com.lansavio.repository.network.mobileapi.dtos

import unnamed.JsonModel

/**
 * price and destinationId are required; text, media, location and offer flag default to null.
 */
@JsonModel(generateAdapter = true)
data class CreateForSalePostRequestDto(
  val destinationId: Long,
  val text: String? = null,
  val url: String? = null,
  val mediaIds: List<*>? = null,
  val location: String? = null,
  val price: Double,
  val isOrBestOffer: Boolean? = null,
  val mentions: List<*>? = null,
  val permission: PostPermissionDto? = null,
  val author: AccountKind? = null,
)
