/*
 * Sale details attached to a post: a price, offer and sold flags, plus an optional location,
 * assets and preview.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * price, isOrBestOffer and isSold have no defaults, so decoding fails without them.
 */
@JsonClass(generateAdapter = true)
public data class ForSalePostDto(
    @JvmField val price: Double,
    @JvmField val isOrBestOffer: Boolean,
    @JvmField val isSold: Boolean,
    @JvmField val location: String? = null,
    @JvmField val assets: List<AmberAssetDto>? = null,
    @JvmField val preview: com.lansavio.repository.network.mobileapi.dtos.PreviewDto? = null
)
