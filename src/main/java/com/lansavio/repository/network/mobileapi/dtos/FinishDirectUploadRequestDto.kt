package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Callers must supply uploadId, mediaType and totalFileSize; destinationId and md5Hash may stay
 * null.
 */
@JsonClass(generateAdapter = true)
public data class FinishDirectUploadRequestDto(
    val uploadId: String,
    val destinationId: Long? = null,
    val mediaType: String,
    val totalFileSize: Long,
    val md5Hash: String? = null
)
