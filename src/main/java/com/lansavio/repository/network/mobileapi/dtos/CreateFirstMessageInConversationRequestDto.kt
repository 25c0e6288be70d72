/*
 * Request body that starts a conversation with the listed participants and sends its first message
 * in one request.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Both mediaUrl and text may be null; nothing here ties either one to messageKind.
 */
@JsonClass(generateAdapter = true)
data class CreateFirstMessageInConversationRequestDto(
  @JvmField val participantIds: List<Long>,
  @JvmField val kind: ConversationKind,
  @JvmField val conversationTitle: String? = null,
  @JvmField val messageKind: MessageKind,
  @JvmField val mediaUrl: String? = null,
  @JvmField val text: String? = null,
  @JvmField val mentions: List<MentionDto>? = null,
)
