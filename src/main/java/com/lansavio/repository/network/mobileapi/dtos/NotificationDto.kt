/*
 * Describes one notification with its read flag, text, one destination account and a list of
 * source accounts.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Only preview may be missing; createdDate and kind stay raw strings.
 */
@JsonClass(generateAdapter = true)
data class NotificationDto(
	@JvmField val id: Long,
	@JvmField val isRead: Boolean,
	@JvmField val text: String,
	@JvmField val preview: String? = null,
	@JvmField val createdDate: String,
	@JvmField val destination: AccountDto,
	@JvmField val sources: List<AccountDto>,
	@JvmField val lansavioUrl: String,
	@JvmField val kind: String,
)
