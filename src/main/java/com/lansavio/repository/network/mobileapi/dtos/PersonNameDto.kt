/*
 * Holds name parts of a person; first and display may both be null in the same record.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonNameDto(
	@JvmField val first: String? = null,
	@JvmField val display: String? = null,
)
