package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Model for a ConversationByRecipients() request.
 *
 */
@JsonClass(generateAdapter = true)
public data class GetConversationByRecipientsRequestDto(
    @JvmField val userId: Long? = null,
    @JvmField val groupId: Long? = null
)
