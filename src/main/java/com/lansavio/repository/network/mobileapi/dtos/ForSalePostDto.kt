package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * price, isOrBestOffer and isSold have no default; a response missing any fails parsing.
 */
@JsonClass(generateAdapter = true)
public data class ForSalePostDto(
    val price: Double,
    val isOrBestOffer: Boolean,
    val isSold: Boolean,
    val location: String? = null,
    val assets: List<*>? = null,
    val preview: com.lansavio.repository.network.mobileapi.dtos.PreviewDto? = null
)
