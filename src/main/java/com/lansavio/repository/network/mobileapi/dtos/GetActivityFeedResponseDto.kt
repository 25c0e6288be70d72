/*
 * One batch of feed entries, with a next string that may be omitted.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GetActivityFeedResponseDto(
    @JvmField val feedItems: List<FeedItemDto>,
    @JvmField val next: String? = null
)
