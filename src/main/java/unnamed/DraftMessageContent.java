/*
 * Value holder for a draft: a conversation id and its text, with equality, hashing and a readable
 * form all built on both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** A representation of the contents of a draft message. */
public final class DraftMessageContent {
  public final long conversationId;
  public final String text;

  public DraftMessageContent(long conversationId, String text) {
    this.conversationId = conversationId;
    this.text = text;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof DraftMessageContent)) return false;

    DraftMessageContent rhs = (DraftMessageContent) other;
    if (!(conversationId == rhs.conversationId)) return false;
    // Intrinsics.areEqual treats two null texts as equal, matching hashCode's use of 0 for null.
    if (!Intrinsics.areEqual(text, rhs.text)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // For id 1 and null text, the hash is 31 * Long.hashCode(1) + 0 = 31.
    int hash = Long.hashCode(this.conversationId);
    hash = 31 * hash + (text == null ? 0 : text.hashCode());
    return hash;
  }

  @Override
  public String toString() {
    return new StringBuilder("DraftMessageContent(conversationId=").append(this.conversationId).append(", text=").append(this.text)
        .append(")")
        .toString();
  }
}
