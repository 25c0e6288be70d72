/*
 * Response body holding a message's reactions. If the JSON has no reactions key, reactions stays
 * null rather than becoming an empty list.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateMessageReactionResponseDto(@JvmField val reactions: List<TextReactionDto>? = null)
