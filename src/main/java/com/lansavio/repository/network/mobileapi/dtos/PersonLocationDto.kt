/*
 * Gives one place tied to a person; address, latitude and longitude may each be absent
 * independently.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonLocationDto(
	@JvmField val address: String? = null,
	@JvmField val latitude: Double? = null,
	@JvmField val longitude: Double? = null,
)
