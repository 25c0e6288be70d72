/*
 * Carries the four arguments for the navigation action from the conversation screen to a thread
 * screen: two long ids, an id-or-token string and a title. The navigation component reads
 * getActionId for the action's resource id and getArguments for the values. equals and hashCode
 * give value equality over all four fields, so two directions with the same arguments compare
 * equal.
 */
package unnamed;

import android.os.Bundle;

import com.lansavio.mobile.R;
import androidx.navigation.NavDirections;

public final class ActionDestConversationToDestThread implements NavDirections {
     final public long threadId;

     final public long conversationId;

    final public String conversationIdOrToken;

    final public String title;

    public ActionDestConversationToDestThread(long threadId, long conversationId, String conversationIdOrToken, String title) {

        this.threadId = threadId;
        this.conversationId = conversationId;
        this.conversationIdOrToken = conversationIdOrToken;
        this.title = title;
    }

    @Override
    public Bundle getArguments() {

        // Builds a fresh Bundle on every call, so a caller may change the returned one without
        // affecting this object; null strings are stored as null under their keys.
        Bundle _outBundle = new Bundle();
        _outBundle.putLong("thread_id", this.threadId);
        _outBundle.putLong("conversation_id", this.conversationId);
        _outBundle.putString("conversation_id_or_token", this.conversationIdOrToken);
        _outBundle.putString("title", this.title);

        return _outBundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_dest_conversation_to_dest_thread;
    }

    @Override
    public boolean equals(Object other) {

        if ( this == other ) {
            return true;
        }

        if (!(other instanceof ActionDestConversationToDestThread)) {
            return false;
        }

        ActionDestConversationToDestThread o = (ActionDestConversationToDestThread) other;
        if (this.threadId != o.threadId) {
            return false;
        }

        if (this.conversationId != o.conversationId) {
            return false;
        }

        if (!java.util.Objects.equals(this.conversationIdOrToken, o.conversationIdOrToken)) {
            return false;
        }

        if (!java.util.Objects.equals(this.title, o.title)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        // Folds the fields in declaration order with a factor of 31, counting null strings as 0.
        // Example: threadId 1, conversationId 2 and both strings null give 1*31=31, then
        // (31+2)*31=1023, then 1023*31=31713, and adding 0 for the title leaves 31713.
        int _hash = Long.hashCode(this.threadId) * 31;
        _hash = (_hash + Long.hashCode(this.conversationId)) * 31;
        _hash = (_hash + (this.conversationIdOrToken == null ? 0 : this.conversationIdOrToken.hashCode())) * 31;
        _hash = _hash + (this.title == null ? 0 : this.title.hashCode());

        return _hash;
    }

    @Override
    public String toString() {

        long threadId       = this.threadId;

        long conversationId = this.conversationId;

        String conversationIdOrToken = this.conversationIdOrToken;

        String title = this.title;

        return "ActionDestConversationToDestThread" + "(" +
                "threadId=" + threadId + ", " +
                "conversationId=" + conversationId + ", " +
                "conversationIdOrToken=" + conversationIdOrToken + ", " +
                "title=" + title + ")";
    }
}
