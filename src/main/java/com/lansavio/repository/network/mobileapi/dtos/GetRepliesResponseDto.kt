package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * replies is required and must not be null.
 */
@JsonClass(generateAdapter = true)
data class GetRepliesResponseDto(
    @JvmField val replies: List<ReplyDto>
)
