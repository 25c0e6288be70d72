/*
 * Navigation arguments for a message editor, made of a conversation id and a required Message.
 * fromBundle rebuilds them from a Bundle, and instances are compared by value.
 */
package unnamed;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import com.lansavio.repository.models.message.Message;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class MessageEditorFragmentArgs implements NavArgs {
  public final long conversationId;

  public final Message message;

  public MessageEditorFragmentArgs(long conversationId, Message message) {
    // Fails before assignment when message is null, so every instance holds a non-null message.
    Intrinsics.checkNotNullParameter(message, "message");
    this.conversationId = conversationId;
    this.message = message;
  }

   public static final MessageEditorFragmentArgs fromBundle( Bundle bundle) {
     long conversationId;
    // Sets the class loader before any read so that the Message in the bundle can be unmarshalled
    // with this class's loader. Both keys are required, and a missing one throws
    // IllegalArgumentException.
    bundle.setClassLoader(MessageEditorFragmentArgs.class.getClassLoader()); if (bundle.containsKey("conversation_id")) {
      conversationId = bundle.getLong("conversation_id");
    } else {
      throw new IllegalArgumentException("Required argument \"conversation_id\" is missing and does not have an android:defaultValue");
    };
     Message acquisitionEventLabelOrDefault;
    if (bundle.containsKey("message")) {
      // Message must be Parcelable or Serializable to be read with bundle.get; otherwise this
      // throws UnsupportedOperationException. A key that is present but holds null is also
      // rejected.
      if (Parcelable.class.isAssignableFrom(Message.class) || Serializable.class.isAssignableFrom(Message.class)) {
        acquisitionEventLabelOrDefault = (Message)bundle.get("message");
        if (acquisitionEventLabelOrDefault == null) {
          throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
        }
      } else {
        throw new UnsupportedOperationException(Message.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
    };
    return new MessageEditorFragmentArgs(conversationId,acquisitionEventLabelOrDefault);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof MessageEditorFragmentArgs)) return false;
    MessageEditorFragmentArgs that = (MessageEditorFragmentArgs) other;
    if (this.conversationId != that.conversationId) return false;
    if (!Intrinsics.areEqual(this.message, that.message)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Example: conversationId 5 gives Long.hashCode 5, and the result is 31 * 5 = 155 plus the
    // message hash.
    int result = Long.hashCode(this.conversationId);
    result = 31 * result + this.message.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "MessageEditorFragmentArgs(conversationId=" + this.conversationId + ", message=" + this.message + ')';
  }
}
