package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * Channels are doubles with no range enforced; alpha alone may be null.
 */
@EK(
    generateAdapter = true,
)
public data class ColorDto(
    public val red: Double,
    public val green: Double,
    public val blue: Double,
    public val alpha: Double? = null,
)
