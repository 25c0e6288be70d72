/*
 * JSON model of an article preview; every field defaults to null, so an empty object still parses.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ArticlePostDto(
    @JvmField public val title: String? = null,
    @JvmField public val caption: String? = null,
    @JvmField public val heroImage: AmberAssetDto? = null,
)
