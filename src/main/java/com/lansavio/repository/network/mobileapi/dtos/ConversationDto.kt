package com.lansavio.repository.network.mobileapi.dtos

import unnamed.JsonModel

/**
 * id, kind, unreadCount, latestMessage and userCount have no default, so every conversation must
 * supply them.
 */
@JsonModel(generateAdapter = true)
data class ConversationDto(
  val id: Long,
  val token: String? = null,
  val title: String? = null,
  val kind: ConversationKind,
  val groupKind: String? = null,
  val unreadCount: Int,
  val latestMessage: MessageDto,
  val avatars: ConversationAvatarsDto? = null,
  val userCount: Int,
  val hasUnreadMention: Boolean? = null,
  val actions: ConversationActionsDto? = null,
)
