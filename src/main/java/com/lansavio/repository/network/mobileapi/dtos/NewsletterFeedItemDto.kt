/*
 * Holds one newsletter entry of a feed; only the title is required in the JSON.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsletterFeedItemDto(
	@JvmField val title: String,
	@JvmField val subtitle: String? = null,
	@JvmField val coverUrl: String? = null,
)
