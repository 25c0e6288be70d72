/*
 * Navigation directions for the to_reply_reactions action that carry two ids as the long arguments
 * id and reply_id, with equality by value.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lansavio.mobile.R;

public final class ToReplyReactionsDirections implements NavDirections {
    public final long id;
    public final long replyId;

    public ToReplyReactionsDirections(long j, long j2) {
        this.id = j;
        this.replyId = j2;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so a caller that changes it does not affect later
        // calls.
        Bundle bundle = new Bundle();
        bundle.putLong("id", this.id);
        bundle.putLong("reply_id", this.replyId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.to_reply_reactions;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToReplyReactionsDirections)) {
            return false;
        }
        ToReplyReactionsDirections toReplyReactionsDirections = (ToReplyReactionsDirections) obj;
        return this.id == toReplyReactionsDirections.id && this.replyId == toReplyReactionsDirections.replyId;
    }

    /**
     * Computes 31 * hash(id) + hash(replyId), which agrees with equals on both fields; id 1 and
     * replyId 2 give 33.
     */
    public final int hashCode() {
        int hashCode = Long.hashCode(this.id) * 31;
        return hashCode + Long.hashCode(this.replyId);
    }

    /**
     * For id 1 and replyId 2 this gives ToReplyReactions(id=1, replyId=2).
     */
    public final String toString() {
        long j = this.id;
        long j2 = this.replyId;
        return "ToReplyReactions(id=" + j + ", replyId=" + j2 + ")";
    }
}
