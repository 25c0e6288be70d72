package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * All fields are optional, so a location may lack coordinates or an address.
 */
@JsonClass(generateAdapter = true)
data class PersonLocationDto(
	val address: String? = null,
	val lat: Double? = null,
	val long: Double? = null,
)
