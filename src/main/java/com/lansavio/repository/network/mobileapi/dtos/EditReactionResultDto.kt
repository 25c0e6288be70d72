package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * counts may be null, so callers must handle an absent list as well as an empty one.
 */
@EK(generateAdapter = true)
data class EditReactionResultDto(
    val counts: List<ReactionCountDto>? = null,
)
