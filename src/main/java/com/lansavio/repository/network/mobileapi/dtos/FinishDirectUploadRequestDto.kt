/*
 * Request body that completes a direct upload, naming the upload, its media type and its total
 * byte size.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FinishDirectUploadRequestDto(
    @JvmField val uploadId: String,
    @JvmField val destinationId: Long? = null,
    @JvmField val mediaType: String,
    @JvmField val totalFileSize: Long,
    @JvmField val md5Hash: String? = null
)
