/*
 * Response holding a conversation's video chat URL, which may be absent.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GetConversationVideoChatUrlResponseDto(@JvmField val chatUrl: String? = null)
