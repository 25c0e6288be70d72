package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Either or both name parts may be null after parsing.
 */
@JsonClass(generateAdapter = true)
data class PersonNameDto(
	val first: String? = null,
	val display: String? = null,
)
