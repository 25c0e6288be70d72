/*
 * Navigation arguments for a conversation screen, converted to and from an Android Bundle under
 * fixed snake_case keys. toBundle writes every field. parseArgs, also reached through fromBundle,
 * reads each key only when it is present and otherwise falls back to a default: -1 for the id,
 * null for the strings, the account array and the pending message, ConversationKind.group for the
 * kind, and false for the notification flag. The mask constructor applies the same defaults bit by
 * bit. equals and hashCode treat the account array by content, so two instances parsed from equal
 * bundle values are equal.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.lansavio.mobile.messages.models.PendingMessage;
import com.lansavio.repository.network.mobileapi.dtos.ConversationKind;

import java.io.Serializable;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationFragmentArgs implements NavArgs {


    /**
     * Holds -1 when the bundle has no conversation_id key or when mask bit 1 is set.
     */
    public final long conversationId;
    public final String conversationIdOrToken;
    public final String conversationTitle;
    /**
     * Stored by reference and not copied, so later changes to the caller's array show through here
     * and in equals and hashCode.
     */
    public final long[] accountsForConversationCreation;
    public final boolean fromNotification;
    /**
     * The only field that must be non-null: the constructor checks it, and parseArgs throws if the
     * bundle holds null under its key.
     */
    public final ConversationKind kindForConversationCreation;
    public final PendingMessage pendingMessage;

    /**
     * Only kindForConversationCreation is null-checked; every other reference argument may be
     * null.
     */
    public ConversationFragmentArgs(long conversationId, String conversationIdOrToken, String conversationTitle,
            long[] accountsForConversationCreation,
            ConversationKind kindForConversationCreation, PendingMessage pendingMessage,
            boolean fromNotification) {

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

        // The kind is written as Parcelable or Serializable, depending on which interface
        // ConversationKind implements. If it implements neither, no key is written, and parseArgs
        // then falls back to group.
        if (Parcelable.class.isAssignableFrom(ConversationKind.class)) {
            ConversationKind kind = kindForConversationCreation;
            bundle.putParcelable("kind_for_conversation_creation", (Parcelable) (Object) kind);
        } else if (Serializable.class.isAssignableFrom(ConversationKind.class)) {
            ConversationKind kind = kindForConversationCreation;
            bundle.putSerializable("kind_for_conversation_creation", kind);
        }

        // The pending message follows the same rule. A null message is still written under its
        // key, so parseArgs finds the key and reads null back.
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

    /**
     * Each set mask bit replaces the matching argument with its default: bit 1 sets the id to -1;
     * bits 2, 4, 8 and 32 set the token, title, accounts and pending message to null; bit 16 sets
     * the kind to group; bit 64 sets the flag to false.
     */
    public ConversationFragmentArgs(long conversationId, String conversationIdOrToken, String conversationTitle,
                                    long[] accountsForConversationCreation,
                                    ConversationKind conversationKind, PendingMessage pendingMessage,
                                    boolean fromNotification, int mask) {
        // Example: mask 69 (1 + 4 + 64) keeps the token, accounts, kind and message as passed, but
        // yields id -1, title null and fromNotification false whatever was passed for them.
        this(
                (mask & 1) != 0 ? -1L : conversationId,
                (mask & 2) != 0 ? null : conversationIdOrToken,
                (mask & 4) != 0 ? null : conversationTitle,
                (mask & 8) != 0 ? null : accountsForConversationCreation,
                (mask & 16) != 0 ? ConversationKind.group : conversationKind,
                (mask & 32) != 0 ? null : pendingMessage,
                (mask & 64) == 0 && fromNotification);
    }

    /**
     * Gives the same result as parseArgs.
     */
    public static final ConversationFragmentArgs fromBundle(Bundle bundle) {
        return parseArgs(bundle);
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

        // Arrays compare by content, as hashCode does.
        if (!Arrays.equals(accountsForConversationCreation, args.accountsForConversationCreation)) {
            return false;
        }

        // Unlike the other object fields, the kind is compared by reference with !=.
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
        // Fields are folded in the same order equals checks them, with multiplier 31. Null
        // references count as 0, the flag counts as 1 or 0, and the array goes through
        // Arrays.hashCode, so equal contents give equal hashes.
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
        // No null guard is needed here because the constructor rejects a null kind.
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
        // Arrays.toString prints the ids, for example [3, 7], or null, rather than the array's
        // identity.
        String accounts = Arrays.toString(accountsForConversationCreation);

        StringBuilder sb = new StringBuilder("ConversationFragmentArgs(conversationId=").append(id)
                .append(", conversationIdOrToken=").append(idOrToken);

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

    /**
     * Reads each key only when the bundle contains it, so a missing key gets this class's default
     * rather than whatever a typed getter returns for an absent key.
     */
    public static ConversationFragmentArgs parseArgs(Bundle bundle) {
        boolean bConversationIdOrToken;
        boolean bConversationTitle;
        boolean bAccountIdsForConversationCreation;
        boolean bKindForConversationCreation;
        boolean bPendingMessage;
        boolean bFromNotification;
        long conversationId;
        // getLong would give 0 for a missing key, so the presence check is what makes the default
        // -1 instead.
        if (BundleArgs.containsArgument(bundle, "bundle", ConversationFragmentArgs.class, "conversation_id")) {
            conversationId = bundle.getLong("conversation_id");
        } else {
            conversationId = -1L;
        }
        if (bundle.containsKey("conversation_id_or_token")) {
            bConversationIdOrToken = true;
        } else {
            bConversationIdOrToken = false;
        }

        String conversationIdOrToken;
        if (bConversationIdOrToken) {
            conversationIdOrToken = bundle.getString("conversation_id_or_token");
        } else {
            conversationIdOrToken = null;
        }
        if (bundle.containsKey("conversation_title")) {
            bConversationTitle = true;
        } else {
            bConversationTitle = false;
        }
        String conversationTitle;

        if (bConversationTitle) {
            conversationTitle = bundle.getString("conversation_title");
        } else {
            conversationTitle = null;
        }

        long[] accountIds;
        if (bundle.containsKey("accounts_for_conversation_creation")) {
            bAccountIdsForConversationCreation = true;
        } else {
            bAccountIdsForConversationCreation = false;
        }

        if (bAccountIdsForConversationCreation) {
            accountIds = bundle.getLongArray("accounts_for_conversation_creation");
        } else {
            accountIds = null;
        }
        ConversationKind conversationKind;
        if (bundle.containsKey("kind_for_conversation_creation")) {
            bKindForConversationCreation = true;
        } else {
            bKindForConversationCreation = false;
        }
        if (bKindForConversationCreation) {
            // This check looks at the class, not at the stored value. If ConversationKind is
            // neither Parcelable nor Serializable, any bundle that has this key is rejected with
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(ConversationKind.class) || Serializable.class.isAssignableFrom(ConversationKind.class)) {
                // bundle.get returns the raw stored object, so an object of another type under
                // this key fails the cast with ClassCastException.
                conversationKind = (ConversationKind) bundle.get("kind_for_conversation_creation");
            } else {
                throw new UnsupportedOperationException(ConversationKind.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present with a null value is an error, whereas a missing key quietly
            // yields group.
            if (conversationKind == null) {
                throw new IllegalArgumentException("Argument \"kind_for_conversation_creation\" is marked as non-null but was passed a null value.");
            }
        } else {
            conversationKind = ConversationKind.group;
        }
        PendingMessage pendingMessage = null;
        if (bundle.containsKey("pending_message")) {
            bPendingMessage = true;
        } else {
            bPendingMessage = false;
        }
        // Unlike the kind, a null pending message is accepted.
        if (bPendingMessage) {
            if (Parcelable.class.isAssignableFrom(PendingMessage.class) || Serializable.class.isAssignableFrom(PendingMessage.class)) {
                pendingMessage = (PendingMessage) bundle.get("pending_message");
            } else {
                throw new UnsupportedOperationException(PendingMessage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (bundle.containsKey("from_notification")) {
            bFromNotification = true;
        } else {
            bFromNotification = false;
        }
        // A missing flag means false.
        boolean fromNotification = bFromNotification ? bundle.getBoolean("from_notification") : false;
        return new ConversationFragmentArgs(conversationId, conversationIdOrToken, conversationTitle, accountIds, conversationKind, pendingMessage, fromNotification);
    }
}
