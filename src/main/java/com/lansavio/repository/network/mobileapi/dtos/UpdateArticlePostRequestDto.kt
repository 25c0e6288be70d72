package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * All six fields are optional and default to null. heroPhotoMediaId is a String, not a numeric id.
 */
@EK(generateAdapter = true)
data class UpdateArticlePostRequestDto(
    val htmlText: String? = null,
    val title: String? = null,
    val heroPhotoMediaId: String? = null,
    val heroPhotoCaption: String? = null,
    val mentions: List<MentionDto>? = null,
    val permission: PostUpdatePermissionDto? = null
)
