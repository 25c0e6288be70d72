package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * people must be present in the response; a missing next parses as null.
 */
@JsonClass(generateAdapter = true)
public data class GetGroupPeopleInfoResponseDto(val people: List<*>, val next: String? = null)
