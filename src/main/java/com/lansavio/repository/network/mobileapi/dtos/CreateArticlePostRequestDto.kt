package com.lansavio.repository.network.mobileapi.dtos

import unnamed.JsonModel

/**
 * Title and htmlText are required; hero photo fields and author default to null.
 */
@JsonModel(generateAdapter = true)
data class CreateArticlePostRequestDto(
  val destinationId: Long,
  val htmlText: String,
  val title: String,
  val heroPhotoMediaId: String? = null,
  val heroPhotoCaption: String? = null,
  val mentions: List<*>? = null,
  val permission: PostPermissionDto? = null,
  val author: AccountKind? = null,
)
