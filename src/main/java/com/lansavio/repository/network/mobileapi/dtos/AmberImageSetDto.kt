/*
 * Moshi-generated JSON model of an image's variants: source is required, while large and small
 * default to null.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AmberImageSetDto(
    @JvmField public val large: AmberImageDto? = null,
    @JvmField public val small: AmberImageDto? = null,
    @JvmField public val source: AmberImageDto,
)
