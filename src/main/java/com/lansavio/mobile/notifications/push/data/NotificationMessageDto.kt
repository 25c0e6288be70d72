package com.lansavio.mobile.notifications.push.data

import com.lansavio.repository.network.mobileapi.dtos.ConversationKind
import com.squareup.moshi.JsonClass

/**
 * The Moshi-generated adapter fills threadId with null when the JSON omits it.
 */
@JsonClass(generateAdapter = true)
internal data class NotificationMessageDto(
  val conversationId: Long,
  val messageId: Long,
  val conversationKind: ConversationKind,
  val sourceName: String,
  val mediaUrl: String?,
  val conversationTitle: String,
  val threadId: Long? = null,
)
