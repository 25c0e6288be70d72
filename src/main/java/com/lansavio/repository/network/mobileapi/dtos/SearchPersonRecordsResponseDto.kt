/*
 * Person search results; a missing people list fails parsing, while next may be absent.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchPersonRecordsResponseDto (
    @JvmField val people: List<PersonDto>,
    @JvmField val next: String? = null
)
