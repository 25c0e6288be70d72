/*
 * Immutable value carrying the conversation id and message id returned after a conversation is
 * created with its first message; equals, hashCode and toString all use both ids.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

/**
 * Marks the class for Moshi, which then uses
 * CreateFirstMessageInConversationResponseDtoJsonAdapter for it.
 */
@JsonClass(generateAdapter = true)
public final class CreateFirstMessageInConversationResponseDto {
  public final long conversationId;
  public final long messageId;

  public CreateFirstMessageInConversationResponseDto(long conversationId, long messageId) {
    this.conversationId = conversationId;
    this.messageId = messageId;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    // Any other type, and null, compare unequal here.
    if (!(other instanceof CreateFirstMessageInConversationResponseDto)) return false;
    CreateFirstMessageInConversationResponseDto that =
        (CreateFirstMessageInConversationResponseDto) other;
    if (conversationId != that.conversationId) return false;
    return messageId == that.messageId;
  }

  @Override
  public int hashCode() {
    // Example: ids 1 and 2 hash to 31 * 1 + 2 = 33, and swapped they give 63, so field order
    // affects the result.
    int result = Long.hashCode(conversationId);
    result = 31 * result + Long.hashCode(messageId);
    return result;
  }

  @Override
  public String toString() {
    return new StringBuilder("CreateFirstMessageInConversationResponseDto(conversationId=").append(conversationId).append(
            ", messageId=")
        .append(messageId)
        .append(")")
        .toString();
  }
}
