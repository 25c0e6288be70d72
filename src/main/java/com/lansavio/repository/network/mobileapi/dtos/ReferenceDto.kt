/*
 * Holds a reference in up to three optional forms: raw, url and rendered strings.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
public data class ReferenceDto(
    @JvmField val raw: String? = null,
    @JvmField val url: String? = null,
    @JvmField val rendered: String? = null,
)
