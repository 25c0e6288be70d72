/*
 * Carries the arguments for one navigation action from the conversation list to a conversation
 * screen, as an AndroidX NavDirections. The constructor stores the six values and fixes the action
 * id. getArguments turns them into a Bundle under snake_case keys. equals, hashCode and toString
 * give value semantics over the same six fields, and the fields are final, though the array and
 * message objects they point to can still change.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.lansavio.mobile.R;
import com.lansavio.mobile.messages.models.PendingMessage;
import com.lansavio.repository.network.mobileapi.dtos.ConversationKind;

import java.io.Serializable;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ActionConversationListToConversation implements NavDirections {
    /**
     * Always the resource id of the list-to-conversation action; it does not depend on any
     * constructor argument.
     */
    public final int actionId;
    public final long conversationId;
    public final String conversationTitle;
    /**
     * Held as passed in, not copied, so later writes to the caller's array show through here and
     * in getArguments.
     */
    public final long[] accountsForConversationCreation;
    public final ConversationKind kindForConversationCreation;
    public final PendingMessage pendingMessage;
    public final boolean fromNotification;

    public ActionConversationListToConversation(long conversationId,
                                                String conversationTitle,
                                                long[] accountsForConversationCreation,
                                                ConversationKind kindForConversationCreation,
                                                PendingMessage pendingMessage,
                                                boolean fromNotification) {

        this.conversationId = conversationId;
        this.conversationTitle = conversationTitle;
        this.accountsForConversationCreation = accountsForConversationCreation;
        this.kindForConversationCreation = kindForConversationCreation;
        this.pendingMessage = pendingMessage;
        this.fromNotification = fromNotification;
        this.actionId = R.id.action_conversation_list_to_conversation;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putLong("conversation_id", this.conversationId);
        result.putString("conversation_title", this.conversationTitle);
        result.putLongArray("accounts_for_conversation_creation", this.accountsForConversationCreation);
        // The kind is stored as Parcelable if its class implements Parcelable, else as
        // Serializable, under the same key either way; if the class is neither, no entry is
        // written for it.
        if (Parcelable.class.isAssignableFrom(ConversationKind.class)) {
            result.putParcelable("kind_for_conversation_creation", (Parcelable) (Object) this.kindForConversationCreation);
        } else if (Serializable.class.isAssignableFrom(ConversationKind.class)) {
            result.putSerializable("kind_for_conversation_creation", this.kindForConversationCreation);
        }
        // Same check for the pending message, so Parcelable wins when a class implements both
        // interfaces.
        if (Parcelable.class.isAssignableFrom(PendingMessage.class)) {
            result.putParcelable("pending_message", this.pendingMessage);
        } else if (Serializable.class.isAssignableFrom(PendingMessage.class)) {
            result.putSerializable("pending_message", (Serializable) (Object) this.pendingMessage);
        }
        result.putBoolean("from_notification", this.fromNotification);
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionConversationListToConversation that = (ActionConversationListToConversation) object;
        // Fields are compared in declaration order and the first mismatch returns false; the kind
        // is compared by identity with !=, and the other object fields go through
        // Intrinsics.areEqual, which accepts nulls on either side.
        if (this.conversationId != that.conversationId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.conversationTitle, that.conversationTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountsForConversationCreation, that.accountsForConversationCreation)) {
            return false;
        }
        if (this.kindForConversationCreation != that.kindForConversationCreation) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pendingMessage, that.pendingMessage)) {
            return false;
        }
        if (this.fromNotification != that.fromNotification) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with the usual 31 multiplier, adding 0 for a
        // null title, array or message and 1 or 0 for the flag. For example, id 5 with a null
        // title and a null array gives 5, then 155, then 4805 before the kind is mixed in.
        int result =  Long.hashCode(this.conversationId);
        result = 31 * result + (this.conversationTitle != null ? this.conversationTitle.hashCode() : 0);
        result = 31 * result + (this.accountsForConversationCreation != null ? Arrays.hashCode(this.accountsForConversationCreation) : 0);
        result = 31 * result + this.kindForConversationCreation.hashCode();
        result = 31 * result + (this.pendingMessage != null ? this.pendingMessage.hashCode() : 0);
        result = 31 * result + (this.fromNotification ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the array through Arrays.toString so its elements appear rather than the array's
        // identity string; a null title or message prints as null.
        return "ActionConversationListToConversation(" +
                "conversationId=" + this.conversationId +
                ", conversationTitle=" + this.conversationTitle +
                ", accountsForConversationCreation=" + Arrays.toString(this.accountsForConversationCreation) +
                ", kindForConversationCreation=" + this.kindForConversationCreation +
                ", pendingMessage=" + this.pendingMessage +
                ", fromNotification=" + this.fromNotification +
                ")";
    }
}
