package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * Only id is required. Both lists default to null rather than empty, so readers must handle null
 * and empty separately. datePresented stays an unparsed String.
 */
@EK(generateAdapter = true)
data class SermonDto (
    val id: Long,
    val authorId: Long? = null,
    val speaker: SpeakerDto? = null,
    val title: String? = null,
    val datePresented: String? = null,
    val thumbnailUrl: String? = null,
    val playbackAssets: List<SermonAssetDto>? = null,
    val passageReferences: List<String>? = null,
    val seriesId: Long? = null,
    val seriesTitle: String? = null,
    val description: String? = null,
    val notesWikiText: String? = null
)
