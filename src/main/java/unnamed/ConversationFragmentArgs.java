package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.lansavio.mobile.messages.models.PendingMessage;
import com.lansavio.repository.network.mobileapi.dtos.ConversationKind;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Navigation arguments for a conversation. toBundle writes the keys that fromBundle reads back
 * through Companion.parseArgs.
 */
public final class ConversationFragmentArgs implements NavArgs {

    public static final CodecHelper Companion = new CodecHelper(0);

    public final long conversationId;
    public final String conversationIdOrToken;
    public final String conversationTitle;
    public final long[] accountsForConversationCreation;
    public final boolean fromNotification;
    public final ConversationKind kindForConversationCreation;
    public final PendingMessage pendingMessage;

    public ConversationFragmentArgs(long conversationId, String conversationIdOrToken, String conversationTitle,
            long[] accountsForConversationCreation,
            ConversationKind kindForConversationCreation, PendingMessage pendingMessage,
            boolean fromNotification) {

        // Only the kind is required to be non-null. Every other reference argument may be null.
        Intrinsics.checkNotNullParameter(kindForConversationCreation,
                "kindForConversationCreation");

        this.conversationId = conversationId;
        this.conversationIdOrToken = conversationIdOrToken;
        this.conversationTitle = conversationTitle;
        this.accountsForConversationCreation = accountsForConversationCreation;
        this.kindForConversationCreation = kindForConversationCreation;
        this.pendingMessage = pendingMessage;
        this.fromNotification = fromNotification;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong("conversation_id", conversationId);
        bundle.putString("conversation_id_or_token", conversationIdOrToken);
        bundle.putString("conversation_title", conversationTitle);
        bundle.putLongArray("accounts_for_conversation_creation", accountsForConversationCreation);

        // The kind is stored as a Parcelable or Serializable, depending on its type. If it is
        // neither, the key is left out.
        if (Parcelable.class.isAssignableFrom(ConversationKind.class)) {
            ConversationKind kind = kindForConversationCreation;
            bundle.putParcelable("kind_for_conversation_creation", (Parcelable) (Object) kind);
        } else if (Serializable.class.isAssignableFrom(ConversationKind.class)) {
            ConversationKind kind = kindForConversationCreation;
            bundle.putSerializable("kind_for_conversation_creation", kind);
        }

        // A null pendingMessage is still written, under the same key.
        if (Parcelable.class.isAssignableFrom(PendingMessage.class)) {
            PendingMessage message = pendingMessage;
            bundle.putParcelable("pending_message", message);
        } else if (Serializable.class.isAssignableFrom(PendingMessage.class)) {
            PendingMessage message = pendingMessage;
            bundle.putSerializable("pending_message", (Serializable) (Object) message);
        }

        bundle.putBoolean("from_notification", fromNotification);
        return bundle;
    }

    public ConversationFragmentArgs(long conversationId, String conversationIdOrToken, String conversationTitle,
                                    long[] accountsForConversationCreation,
                                    ConversationKind conversationKind, PendingMessage pendingMessage,
                                    boolean fromNotification, int mask) {
        // Each set mask bit replaces its argument with a default. For example, mask 17 (bits 1 and
        // 16) gives conversationId -1 and kind group and keeps the rest. Bit 64 forces
        // fromNotification to false.
        this(
                (mask & 1) != 0 ? -1L : conversationId,
                (mask & 2) != 0 ? null : conversationIdOrToken,
                (mask & 4) != 0 ? null : conversationTitle,
                (mask & 8) != 0 ? null : accountsForConversationCreation,
                (mask & 16) != 0 ? ConversationKind.group : conversationKind,
                (mask & 32) != 0 ? null : pendingMessage,
                (mask & 64) == 0 && fromNotification);
    }

    public static final ConversationFragmentArgs fromBundle(Bundle bundle) {
        return Companion.parseArgs(bundle);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ConversationFragmentArgs)) {
            return false;
        }

        ConversationFragmentArgs args = (ConversationFragmentArgs) obj;

        if (conversationId != args.conversationId) {
            return false;
        }

        if (!Intrinsics.areEqual(conversationIdOrToken, args.conversationIdOrToken)) {
            return false;
        }

        if (!Intrinsics.areEqual(conversationTitle, args.conversationTitle)) {
            return false;
        }

        // Arrays compare by reference here, so two args holding separate arrays with the same
        // accounts are not equal.
        if (!Intrinsics.areEqual(accountsForConversationCreation, args.accountsForConversationCreation)) {
            return false;
        }

        if (kindForConversationCreation != args.kindForConversationCreation) {
            return false;
        }

        if (!Intrinsics.areEqual(pendingMessage, args.pendingMessage)) {
            return false;
        }

        if (fromNotification != args.fromNotification) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Standard multiply-by-31 fold over all seven fields. Null fields add 0, and the boolean
        // adds 1 or 0.
        int hash = Long.hashCode(conversationId);
        int result = hash * 31;

        if (conversationIdOrToken == null) {
            hash = 0;
        } else {
            hash = conversationIdOrToken.hashCode();
        }

        result += hash;
        result *= 31;

        if (conversationTitle == null) {
            hash = 0;
        } else {
            hash = conversationTitle.hashCode();
        }

        result += hash;
        result *= 31;

        if (accountsForConversationCreation == null) {
            hash = 0;
        } else {
            hash = Arrays.hashCode(accountsForConversationCreation);
        }

        result += hash;
        result *= 31;
        // The kind needs no null check because the constructor rejects null.
        result += kindForConversationCreation.hashCode();
        result *= 31;

        if (pendingMessage == null) {
            hash = 0;
        } else {
            hash = pendingMessage.hashCode();
        }

        result += hash;

        result *= 31;
        int fromNotificationValue;
        if (fromNotification) {
            fromNotificationValue = 1;
        } else {
            fromNotificationValue = 0;
        }

        result += fromNotificationValue;
        return result;
    }

    @Override
    public String toString() {
        long id = conversationId;
        String idOrToken = conversationIdOrToken;
        String title = conversationTitle;
        // Prints the array's contents rather than its identity.
        String accounts = Arrays.toString(accountsForConversationCreation);

        StringBuilder sb = StringAppender.start("ConversationFragmentArgs(conversationId=", id,
                ", conversationIdOrToken=", idOrToken);

        StringAppender2.appendAll(sb, ", conversationTitle=", title,
                ", accountsForConversationCreation=", accounts);

        sb.append(", kindForConversationCreation=");
        sb.append(kindForConversationCreation);
        sb.append(", pendingMessage=");
        sb.append(pendingMessage);
        sb.append(", fromNotification=");
        sb.append(fromNotification);
        sb.append(')');
        return sb.toString();
    }
}
