package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null. Price is a Double, so 19.99 travels as its nearest binary value.
 */
@JsonClass(generateAdapter = true)
data class UpdateForSalePostRequestDto(
    val text: String? = null,
    val previewUrl: String? = null,
    val mediaIds: List<String>? = null,
    val location: String? = null,
    val price: Double? = null,
    val isOrBestOffer: Boolean? = null,
    val isSold: Boolean? = null,
    val mentions: List<String>? = null,
    val permission: PostUpdatePermissionDto? = null
)
