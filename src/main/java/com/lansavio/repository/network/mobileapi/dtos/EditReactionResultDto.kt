/*
 * Carries an optional list of reaction counts, parsed by Moshi.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditReactionResultDto(
    @JvmField val counts: List<ReactionCountDto>? = null,
)
