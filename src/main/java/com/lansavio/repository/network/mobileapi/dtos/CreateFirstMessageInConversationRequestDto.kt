package com.lansavio.repository.network.mobileapi.dtos

import unnamed.JsonModel

/**
 * participantIds, kind and messageKind are required; title, text, media and mentions default to
 * null.
 */
@JsonModel(generateAdapter = true)
data class CreateFirstMessageInConversationRequestDto(
  val participantIds: List<*>,
  val kind: ConversationKind,
  val conversationTitle: String? = null,
  val messageKind: MessageKind,
  val mediaUrl: String? = null,
  val text: String? = null,
  val mentions: List<*>? = null,
)
