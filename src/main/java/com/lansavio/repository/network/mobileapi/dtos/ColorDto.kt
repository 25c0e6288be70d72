/*
 * JSON model of a color as red, green and blue doubles plus an optional alpha that defaults to
 * null.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
public data class ColorDto(
    @JvmField public val red: Double,
    @JvmField public val green: Double,
    @JvmField public val blue: Double,
    @JvmField public val alpha: Double? = null,
)
