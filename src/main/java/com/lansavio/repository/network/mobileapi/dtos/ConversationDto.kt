/*
 * Holds one conversation as carried in mobile API JSON: its id, kind, unread state, latest
 * message, avatars, participant count and available actions.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter requires id, kind, unreadCount, latestMessage and userCount; other
 * fields default to null when absent.
 */
@JsonClass(generateAdapter = true)
data class ConversationDto(
  @JvmField val id: Long,
  @JvmField val token: String? = null,
  @JvmField val title: String? = null,
  @JvmField val kind: ConversationKind,
  @JvmField val groupKind: String? = null,
  @JvmField val unreadCount: Int,
  @JvmField val latestMessage: MessageDto,
  @JvmField val avatars: ConversationAvatarsDto? = null,
  @JvmField val userCount: Int,
  @JvmField val hasUnreadMention: Boolean? = null,
  @JvmField val actions: ConversationActionsDto? = null,
)
