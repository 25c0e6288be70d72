/*
 * Holds the navigation argument for the conversation list screen, an optional pending message, and
 * rebuilds it from a Bundle. fromBundle reads the "pending_message" key when it is present and
 * leaves the message null otherwise. equals, hashCode and toString all depend on that single
 * field, so two instances with equal messages compare equal.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.lansavio.mobile.messages.models.PendingMessage;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationListFragmentArgs implements NavArgs {
    public final PendingMessage pendingMessage;

    public ConversationListFragmentArgs(PendingMessage pendingMessage) {
        this.pendingMessage = pendingMessage;
    }

    public static final ConversationListFragmentArgs fromBundle(Bundle bundle) {
        PendingMessage message;
        if (BundleArgs.containsArgument(bundle, "bundle", ConversationListFragmentArgs.class, "pending_message")) {
            // The type check guards the cast of the untyped Bundle.get result: a message class
            // that is neither Parcelable nor Serializable throws here instead of being cast.
            if (!Parcelable.class.isAssignableFrom(PendingMessage.class) && !Serializable.class.isAssignableFrom(PendingMessage.class)) {
                throw new UnsupportedOperationException(StringUtil2.concat(PendingMessage.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            } else {
                message = (PendingMessage) bundle.get("pending_message");
            }
        } else {
            message = null;
        }

        return new ConversationListFragmentArgs(message);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConversationListFragmentArgs)) {
            return false;
        } else {
            ConversationListFragmentArgs args = (ConversationListFragmentArgs) other;
            return !Intrinsics.areEqual(this.pendingMessage, args.pendingMessage) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        PendingMessage message = this.pendingMessage;
        // A null message hashes to 0, which agrees with equals treating two null messages as
        // equal.
        return message != null ? message.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ConversationListFragmentArgs(pendingMessage=" + this.pendingMessage + ")";
    }
}
