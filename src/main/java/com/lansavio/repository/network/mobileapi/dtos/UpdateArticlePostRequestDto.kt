/*
 * Article post update request; all six fields default to null, so any subset, including mentions
 * and permission, can be supplied.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateArticlePostRequestDto(
    @JvmField val htmlText: String? = null,
    @JvmField val title: String? = null,
    @JvmField val heroPhotoMediaId: String? = null,
    @JvmField val heroPhotoCaption: String? = null,
    @JvmField val mentions: List<MentionDto>? = null,
    @JvmField val permission: PostUpdatePermissionDto? = null
)
