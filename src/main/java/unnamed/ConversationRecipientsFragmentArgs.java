/*
 * Navigation argument holder for a conversation id and a flag that says whether its recipients can
 * be edited. fromBundle rebuilds it from a Bundle, where both keys are required. equals, hashCode
 * and toString all work from the two fields.
 */
package unnamed;

import androidx.navigation.NavArgs;

import android.os.Bundle;

public final class ConversationRecipientsFragmentArgs implements NavArgs {

    public final long conversationId;

    public final boolean recipientsEditable;

    // companion object initialization
    static {
        // Nothing to set up: the arguments have no defaults to prepare.
    }

    public ConversationRecipientsFragmentArgs(long conversationId, boolean recipientsEditable) {
        this.conversationId = conversationId;
        this.recipientsEditable = recipientsEditable;
    }

    public static final ConversationRecipientsFragmentArgs fromBundle(Bundle bundle) {
        // The id and the flag are both checked on the bundle, after its class loader is set; both
        // keys must be present.
        bundle.setClassLoader(ConversationRecipientsFragmentArgs.class.getClassLoader()); if (!bundle.containsKey("conversation_id")) {
            throw new IllegalArgumentException("Required argument \"conversation_id\" is missing and does not have an android:defaultValue");
        }
        // The read happens only after the presence check, because getLong gives 0 for a missing
        // key, which could not be told apart from a real id of 0.
        long conversationId = bundle.getLong("conversation_id");
        if (!bundle.containsKey("recipientsEditable")) {
            throw new IllegalArgumentException("Required argument \"recipientsEditable\" is missing and does not have an android:defaultValue");
        }
        // The same applies here: getBoolean gives false for a missing key.
        boolean recipientsEditable = bundle.getBoolean("recipientsEditable");
        return new ConversationRecipientsFragmentArgs(conversationId, recipientsEditable);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationRecipientsFragmentArgs)) {
            return false;
        }
        ConversationRecipientsFragmentArgs conversationRecipientsFragmentArgs = (ConversationRecipientsFragmentArgs) other;
        // Two instances are equal only when both the id and the flag match.
        if (this.conversationId != conversationRecipientsFragmentArgs.conversationId) {
            return false;
        }
        if (this.recipientsEditable != conversationRecipientsFragmentArgs.recipientsEditable) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: id 5 and editable true give 5 * 31 + 1 = 156.
        int result = Long.hashCode(this.conversationId);
        int editable = this.recipientsEditable ? 1 : 0;
        return result * 31 + editable;
    }

    @Override
    public String toString() {
        long id = this.conversationId;
        boolean editable = this.recipientsEditable;
        // Example output: ConversationRecipientsFragmentArgs(conversationId=5,
        // recipientsEditable=true).
        return "ConversationRecipientsFragmentArgs(conversationId=" + id + ", recipientsEditable=" + editable + ")";
    }

}
