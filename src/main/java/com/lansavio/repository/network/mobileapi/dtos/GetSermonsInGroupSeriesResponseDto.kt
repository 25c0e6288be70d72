/*
 * Holds the sermons list, which must be present, plus an optional next string.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSermonsInGroupSeriesResponseDto(
    @JvmField val sermons: List<SermonDto>,
    @JvmField val next: String? = null
)
