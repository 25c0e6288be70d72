/*
 * Request body for creating an announcement post in a destination, with title, description,
 * optional link, banner, mentions, permission and author.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Both announcing dates are plain strings sent as given, so the caller sets their format; the
 * generated adapter requires them.
 */
@JsonClass(generateAdapter = true)
data class CreateAnnouncementPostRequestDto(
  @JvmField val destinationId: Long,
  @JvmField val title: String,
  @JvmField val description: String,
  @JvmField val webAddress: String? = null,
  @JvmField val startAnnouncingDate: String,
  @JvmField val endAnnouncingDate: String,
  @JvmField val banner: AnnouncementPostBannerDto? = null,
  @JvmField val mentions: List<MentionDto>? = null,
  @JvmField val permission: PostPermissionDto? = null,
  @JvmField val author: AccountKind? = null,
)
