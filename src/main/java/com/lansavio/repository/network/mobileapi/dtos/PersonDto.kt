package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Only id and name are required; the list fields hold elements of unspecified type.
 */
@JsonClass(generateAdapter = true)
data class PersonDto(
	val id: String,
	val name: PersonNameDto,
	val phone: List<*>? = null,
	val email: List<*>? = null,
	val gender: String? = null,
	val age: String? = null,
	val locations: List<*>? = null,
	val photoUrl: String? = null,
	val account: AccountDto? = null,
	val birthday: ExtendedDateTimeDto? = null,
	val weddingDate: ExtendedDateTimeDto? = null,
)
