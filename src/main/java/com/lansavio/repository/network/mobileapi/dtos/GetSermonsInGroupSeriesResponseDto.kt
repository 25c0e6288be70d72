package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * sermons has no default and must always be supplied; next defaults to null.
 */
@EK(generateAdapter = true)
data class GetSermonsInGroupSeriesResponseDto(
    val sermons: List<GetSermonsInGroupSeriesResponseDtoSermon>,
    val next: String? = null
)
