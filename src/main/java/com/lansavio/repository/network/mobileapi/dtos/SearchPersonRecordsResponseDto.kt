package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * people has no default and cannot be null, though it may be empty. next defaults to null.
 */
@EK(generateAdapter = true)
data class SearchPersonRecordsResponseDto (
    val people: List<PersonSearchResultDto>,
    val next: String? = null
)
