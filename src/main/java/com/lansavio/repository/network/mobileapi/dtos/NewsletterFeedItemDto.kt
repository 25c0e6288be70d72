package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * A missing or null title fails parsing; other absent fields become null.
 */
@JsonClass(generateAdapter = true)
data class NewsletterFeedItemDto(
	val title: String,
	val subtitle: String? = null,
	val coverUrl: String? = null,
)
