/*
 * Holds one boolean, isRead, with equality, hashing and text form based only on that flag.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class SetConversationStatusRequestDto {
  public final boolean isRead;

  public SetConversationStatusRequestDto(boolean isRead) {
    this.isRead = isRead;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof SetConversationStatusRequestDto)) {
      return false;
    } else {
      SetConversationStatusRequestDto that = (SetConversationStatusRequestDto)other;
      return this.isRead == that.isRead;
    }
  }

  @Override
  public int hashCode() {
    // Maps true to 1 and false to 0, so equal objects always share a hash code.
    return this.isRead ? 1 : 0;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(48);
    // Produces text such as SetConversationStatusRequestDto(isRead=true).
    sb.append("SetConversationStatusRequestDto(").append("isRead=").append(this.isRead).append(')');
    return sb.toString();
  }
}
