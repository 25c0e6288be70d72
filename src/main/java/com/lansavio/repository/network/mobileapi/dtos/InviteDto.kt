package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * id defaults to null, so an invite object may carry no id.
 */
@EK(generateAdapter = true)
data class InviteDto(
    val id: Long? = null
)
