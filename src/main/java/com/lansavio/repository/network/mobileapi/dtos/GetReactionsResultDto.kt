/*
 * Carries reaction counts and reaction infos as two separate lists, either possibly absent.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetReactionsResultDto(
    @JvmField val counts: List<ReactionCountDto>? = null,
    @JvmField val infos: List<ReactionInfoDto>? = null
)
