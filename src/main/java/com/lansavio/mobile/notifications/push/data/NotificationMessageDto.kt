/*
 * Moshi serialization model for a message notification's payload, using a generated adapter;
 * threadId defaults to null when absent and mediaUrl may be null.
 */
package com.lansavio.mobile.notifications.push.data

import com.lansavio.repository.network.mobileapi.dtos.ConversationKind
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NotificationMessageDto(
  @JvmField val conversationId: Long,
  @JvmField val messageId: Long,
  @JvmField val conversationKind: ConversationKind,
  @JvmField val sourceName: String,
  @JvmField val mediaUrl: String?,
  @JvmField val conversationTitle: String,
  @JvmField val threadId: Long? = null,
)
