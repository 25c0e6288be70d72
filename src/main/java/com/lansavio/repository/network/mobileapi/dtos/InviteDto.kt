/*
 * Holds an invite whose id becomes null when the JSON omits it.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InviteDto(
    @JvmField val id: Long? = null
)
