package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * Every field defaults to null, so all three may be absent.
 */
@EK(generateAdapter = true)
public data class ArticlePostDto(
    public val title: String? = null,
    public val caption: String? = null,
    public val heroImage: AmberAssetDto? = null,
)
