package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * preview is required and must not be null.
 */
@JsonClass(generateAdapter = true)
data class GetUrlPreviewResponseDto(
    @JvmField val preview: PreviewDto
)
