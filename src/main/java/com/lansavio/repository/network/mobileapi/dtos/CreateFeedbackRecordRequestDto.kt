/*
 * Request body for submitting feedback with a description, hardware id, optional image URLs and
 * optional group.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateFeedbackRecordRequestDto(
  @JvmField val description: String,
  @JvmField val hardwareId: String,
  @JvmField val imageUrls: List<String>? = null,
  @JvmField val groupId: Long? = null,
)
