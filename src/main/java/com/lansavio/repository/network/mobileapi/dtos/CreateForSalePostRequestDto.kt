/*
 * Request body for creating a for-sale post with optional text, link, media ids and location, plus
 * a required price and an optional best-offer flag.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * price is a Double, so amounts such as 0.1 are held only approximately; price and destinationId
 * are required.
 */
@JsonClass(generateAdapter = true)
data class CreateForSalePostRequestDto(
  @JvmField val destinationId: Long,
  @JvmField val text: String? = null,
  @JvmField val url: String? = null,
  @JvmField val mediaIds: List<String>? = null,
  @JvmField val location: String? = null,
  @JvmField val price: Double,
  @JvmField val isOrBestOffer: Boolean? = null,
  @JvmField val mentions: List<MentionDto>? = null,
  @JvmField val permission: PostPermissionDto? = null,
  @JvmField val author: AccountKind? = null,
)
