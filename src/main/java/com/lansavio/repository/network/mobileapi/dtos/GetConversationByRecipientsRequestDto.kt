package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Model for a ConversationByRecipients() request.
 *
 */
@JsonClass(generateAdapter = true)
public data class GetConversationByRecipientsRequestDto(
    val userId: Long? = null,
    val groupId: Long? = null
)
