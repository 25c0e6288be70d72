/*
 * Represents a person record with a required id and name; phones, emails, locations, photo, linked
 * account and dates are all optional.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Gender and age arrive as plain strings, and an absent list stays null rather than empty.
 */
@JsonClass(generateAdapter = true)
data class PersonDto(
	@JvmField val id: String,
	@JvmField val name: PersonNameDto,
	@JvmField val phone: List<PersonPhoneDto>? = null,
	@JvmField val email: List<String>? = null,
	@JvmField val gender: String? = null,
	@JvmField val age: String? = null,
	@JvmField val locations: List<PersonLocationDto>? = null,
	@JvmField val photoUrl: String? = null,
	@JvmField val account: AccountDto? = null,
	@JvmField val birthday: ExtendedDateTimeDto? = null,
	@JvmField val weddingDate: ExtendedDateTimeDto? = null,
)
