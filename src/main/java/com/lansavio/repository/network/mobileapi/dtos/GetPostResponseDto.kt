package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * post is required and must not be null.
 */
@JsonClass(generateAdapter = true)
data class GetPostResponseDto(
    @JvmField val post: PostDto
)
