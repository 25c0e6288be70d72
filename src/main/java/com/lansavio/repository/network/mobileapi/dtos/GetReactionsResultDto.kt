package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * Counts and infos are separate nullable lists; nothing here keeps their lengths or order matched.
 */
@EK(generateAdapter = true)
data class GetReactionsResultDto(
    val counts: List<GroupMessageReactionCountDto>? = null,
    val infos: List<GroupMessageReactionInfoDto>? = null
)
