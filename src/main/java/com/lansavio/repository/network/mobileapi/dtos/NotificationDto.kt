package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Every field but preview is required, including sources, so any other missing key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class NotificationDto(
	val id: Long,
	val isRead: Boolean,
	val text: String,
	val preview: String? = null,
	val createdDate: String,
	val destination: AccountDto,
	val sources: List<*>,
	val lansavioUrl: String,
	val kind: String,
)
