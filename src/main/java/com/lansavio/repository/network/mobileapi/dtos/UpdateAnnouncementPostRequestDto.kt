package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * Every field defaults to null, so the no-argument instance is valid. Both announcing dates stay
 * unparsed Strings, and nothing here checks their order.
 */
@EK(generateAdapter = true)
data class UpdateAnnouncementPostRequestDto(
    val title: String? = null,
    val description: String? = null,
    val webAddress: String? = null,
    val startAnnouncingDate: String? = null,
    val endAnnouncingDate: String? = null,
    val banner: AnnouncementPostBannerDto? = null,
    val mentions: List<MentionDto>? = null,
    val permission: PostUpdatePermissionDto? = null
)
