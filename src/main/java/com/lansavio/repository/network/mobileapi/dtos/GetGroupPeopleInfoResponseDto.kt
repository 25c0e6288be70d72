/*
 * A required list of people in a group, with a next string that may be omitted.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GetGroupPeopleInfoResponseDto(@JvmField val people: List<PersonDto>, @JvmField val next: String? = null)
