package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * note is required and must not be null.
 */
@JsonClass(generateAdapter = true)
data class GetNoteResponseDto(
    @JvmField val note: NoteDto
)
