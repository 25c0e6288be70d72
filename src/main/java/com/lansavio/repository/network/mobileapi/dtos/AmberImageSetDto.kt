package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * Only source is required; large and small default to null when omitted.
 */
@EK(generateAdapter = true)
public data class AmberImageSetDto(
    public val large: AmberImageDto? = null,
    public val small: AmberImageDto? = null,
    public val source: AmberImageDto,
)
