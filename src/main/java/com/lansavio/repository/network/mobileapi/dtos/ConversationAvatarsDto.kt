/*
 * JSON model of conversation avatars: an optional group string and an optional list of user
 * strings.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ConversationAvatarsDto(
    @JvmField public val group: String? = null,
    @JvmField public val users: List<String>? = null,
)
