/*
 * JSON model of two optional conversation action flags, where null means the field was absent.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ConversationActionsDto(
    @JvmField public val seeParticipants: Boolean? = null,
    @JvmField public val startVideoChat: Boolean? = null,
)
