/*
 * Moshi request body for editing a for-sale post. Every property defaults to null, so callers set
 * only the fields they change, and a writer left at Moshi's default settings drops the null fields
 * from the JSON.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateForSalePostRequestDto(
    @JvmField val text: String? = null,
    @JvmField val previewUrl: String? = null,
    @JvmField val mediaIds: List<String>? = null,
    @JvmField val location: String? = null,
    @JvmField val price: Double? = null,
    @JvmField val isOrBestOffer: Boolean? = null,
    @JvmField val isSold: Boolean? = null,
    @JvmField val mentions: List<MentionDto>? = null,
    @JvmField val permission: PostUpdatePermissionDto? = null
)
