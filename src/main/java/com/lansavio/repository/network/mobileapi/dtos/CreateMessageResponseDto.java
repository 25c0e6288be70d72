/*
 * Holds the id returned after a message is created, with equality and hashing based only on
 * messageId.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

/**
 * @param messageId Идентификатор созданного сообщения.
 */
@JsonClass(
        generateAdapter = true
)
public final class CreateMessageResponseDto {
    public final long messageId;

    public CreateMessageResponseDto(long messageId) {
        this.messageId = messageId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CreateMessageResponseDto)) {
            return false;
        } else {
            CreateMessageResponseDto dto = (CreateMessageResponseDto) other;
            // Compares the primitive ids directly, so two responses with the same messageId are
            // equal.
            return messageId == dto.messageId;
        }
    }

    @Override
    public int hashCode() {
        // Matches equals, since both depend on messageId alone.
        return Long.hashCode(messageId);
    }

    @Override
    public String toString() {
        return "CreateMessageResponseDto(messageId=" + messageId + ")";
    }
}
