package com.lansavio.repository.network.mobileapi.dtos

import unnamed.JsonModel

/**
 * Both announcing dates are required plain strings; nothing here checks their format or order.
 */
@JsonModel(generateAdapter = true)
data class CreateAnnouncementPostRequestDto(
  val destinationId: Long,
  val title: String,
  val description: String,
  val webAddress: String? = null,
  val startAnnouncingDate: String,
  val endAnnouncingDate: String,
  val banner: AnnouncementPostBannerDto? = null,
  val mentions: List<*>? = null,
  val permission: PostPermissionDto? = null,
  val author: AccountKind? = null,
)
