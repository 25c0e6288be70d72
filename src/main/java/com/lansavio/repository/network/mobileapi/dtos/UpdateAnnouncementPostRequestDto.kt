/*
 * Request body for updating an announcement post; every field is nullable with a null default, so
 * any subset, including the nested banner, mentions and permission values, can be supplied.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateAnnouncementPostRequestDto(
    @JvmField val title: String? = null,
    @JvmField val description: String? = null,
    @JvmField val webAddress: String? = null,
    @JvmField val startAnnouncingDate: String? = null,
    @JvmField val endAnnouncingDate: String? = null,
    @JvmField val banner: AnnouncementPostBannerDto? = null,
    @JvmField val mentions: List<MentionDto>? = null,
    @JvmField val permission: PostUpdatePermissionDto? = null
)
