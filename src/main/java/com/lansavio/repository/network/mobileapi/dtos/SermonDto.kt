/*
 * Parses a sermon record with a Moshi-generated adapter; only id is required, so every other
 * field, including speaker and the asset and reference lists, may be absent and defaults to null.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SermonDto (
    @JvmField val id: Long,
    @JvmField val authorId: Long? = null,
    @JvmField val speaker: SpeakerDto? = null,
    @JvmField val title: String? = null,
    @JvmField val datePresented: String? = null,
    @JvmField val thumbnailUrl: String? = null,
    @JvmField val playbackAssets: List<SermonAssetDto>? = null,
    @JvmField val passageReferences: List<ReferenceDto>? = null,
    @JvmField val seriesId: Long? = null,
    @JvmField val seriesTitle: String? = null,
    @JvmField val description: String? = null,
    @JvmField val notesWikiText: String? = null
)
