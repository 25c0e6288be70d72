package com.lansavio.repository.network.mobileapi.dtos

import unnamed.JsonModel

/**
 * description and hardwareId are required; imageUrls and groupId default to null.
 */
@JsonModel(generateAdapter = true)
data class CreateFeedbackRecordRequestDto(
  val description: String,
  val hardwareId: String,
  val imageUrls: List<*>? = null,
  val groupId: Long? = null,
)
