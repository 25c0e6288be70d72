package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * Both fields default to null, so an instance may carry neither a name nor an accountId.
 */
@EK(generateAdapter = true)
data class SpeakerDto(
    val name: String? = null,
    val accountId: Long? = null
)
