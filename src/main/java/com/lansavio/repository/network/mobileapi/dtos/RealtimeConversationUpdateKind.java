/*
 * Enumerates realtime conversation update kinds, including unknown; no Moshi adapter is generated
 * for it.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum RealtimeConversationUpdateKind {
    typing,
    stopTyping,
    hasRead,
    newMessage,
    editedMessage,
    reactionsChanged,
    unknown,
}
