package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * person is required and must not be null.
 */
@JsonClass(generateAdapter = true)
data class GetPersonRecordResponseDto(
    @JvmField val person: PersonDto
)
