/*
 * Media URL with optional dimensions; height and width stay null when the JSON omits them.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalMediaDto(
    @JvmField val url: String,
    @JvmField val height: Long? = null,
    @JvmField val width: Long? = null,
)
