package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * Every field is optional; a preview may lack title, description and image.
 */
@EK(generateAdapter = true)
data class LinkPreviewDto(
    val title: String? = null,
    val description: String? = null,
    val image: ExternalMediaDto? = null
)
