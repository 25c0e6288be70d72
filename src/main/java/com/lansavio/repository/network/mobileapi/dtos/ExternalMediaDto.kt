package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * Only url is required; height and width are nullable independently, so either may be missing.
 */
@EK(generateAdapter = true)
data class ExternalMediaDto(
    val url: String,
    val height: Long? = null,
    val width: Long? = null,
)
