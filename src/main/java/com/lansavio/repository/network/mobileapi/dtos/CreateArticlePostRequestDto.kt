/*
 * Request body for creating an article post whose body is HTML, with an optional hero photo given
 * by media id and caption.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Only destinationId, htmlText and title are required; null fields are left out of Moshi's output
 * by default.
 */
@JsonClass(generateAdapter = true)
data class CreateArticlePostRequestDto(
  @JvmField val destinationId: Long,
  @JvmField val htmlText: String,
  @JvmField val title: String,
  @JvmField val heroPhotoMediaId: String? = null,
  @JvmField val heroPhotoCaption: String? = null,
  @JvmField val mentions: List<MentionDto>? = null,
  @JvmField val permission: PostPermissionDto? = null,
  @JvmField val author: AccountKind? = null,
)
