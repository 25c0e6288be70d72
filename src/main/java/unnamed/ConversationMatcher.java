/*
 * Predicate that accepts a Conversation whose id equals the id of the conversation given at
 * construction, compared with ==.
 */
package unnamed;

import com.lansavio.repository.models.message.conversation.Conversation;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationMatcher implements Predicate {
    public final Conversation conversation;

    public ConversationMatcher(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public final boolean test(Object receiver) {
        Conversation conversation = this.conversation;
        // Any other type fails this cast with ClassCastException, and a null argument fails the
        // Kotlin null check below.
        Conversation it = (Conversation) receiver;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getId() == conversation.getId();
    }
}
