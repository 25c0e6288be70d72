/*
 * Event describing a conversation to be created: a required title and kind, plus the account list.
 * equals, hashCode and toString each cover all three fields.
 */
package unnamed;

import com.lansavio.repository.network.mobileapi.dtos.ConversationKind;

import java.util.List;

public final class NewConversation extends ConversationEvent {
    public final String title;
    public final ConversationKind kind;
    public final List accountsForCreation;

    /**
     * Title and kind are checked for null; the account list is not.
     */
    public NewConversation(final String title, final ConversationKind kind, final List accountsForCreation) {
        super(null);
        RuntimeChecks.checkNotNullParameter(title, "title");
        RuntimeChecks.checkNotNullParameter(kind, "kind");
        this.title = title;
        this.kind = kind;
        this.accountsForCreation = accountsForCreation;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NewConversation)) {
            return false;
        }
        final NewConversation newConversation = (NewConversation)o;
        if (!RuntimeChecks.areEqual(this.title, newConversation.title)) {
            return false;
        }
        // Kinds are compared by reference.
        if (this.kind != newConversation.kind) {
            return false;
        }
        // The account lists are compared through their own equals, which for lists means element
        // by element in order.
        if (!RuntimeChecks.areEqual(this.accountsForCreation, newConversation.accountsForCreation)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the title, kind and account hashes with a factor of 31. Hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026, so the same values placed in different fields hash differently.
        return this.accountsForCreation.hashCode() + (this.kind.hashCode() + this.title.hashCode() * 31) * 31;
    }

    @Override
    public String toString() {
        final String title = this.title;
        final ConversationKind kind = this.kind;
        final List accountsForCreation = this.accountsForCreation;
        final StringBuilder sb = new StringBuilder();
        sb.append("NewConversation(title=");
        sb.append(title);
        sb.append(", kind=");
        sb.append(kind);
        sb.append(", accountsForCreation=");
        sb.append(accountsForCreation);
        sb.append(")");
        return sb.toString();
    }
}
