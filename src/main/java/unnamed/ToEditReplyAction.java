/*
 * Navigation directions for the edit-reply destination, carrying a feed item and a reply.
 * getArguments packs both into a Bundle under fixed keys, and equality and hashing use both values
 * so that identical directions compare equal.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.lansavio.mobile.R;
import com.lansavio.repository.feed.models.FeedItem;
import com.lansavio.repository.feed.models.Reply;

import java.io.Serializable;

public final class ToEditReplyAction implements NavDirections {
    public final Reply reply;
    public final int actionId;
    public final FeedItem feedItem;

    public ToEditReplyAction(FeedItem feedItem, Reply reply) {
        this.feedItem = feedItem;
        this.reply = reply;
        // The action id is always R.id.to_edit_reply, whatever the arguments.
        this.actionId = R.id.to_edit_reply;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (Parcelable.class.isAssignableFrom(FeedItem.class)) {
            // The key "feed_item" must match the name the destination reads.
            bundle.putParcelable("feed_item", this.feedItem);
        } else if (Serializable.class.isAssignableFrom(FeedItem.class)) {
            bundle.putSerializable("feed_item", (Serializable) this.feedItem);
        } else {
            throw new UnsupportedOperationException((FeedItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum."));
        }
        if (Parcelable.class.isAssignableFrom(Reply.class)) {
            bundle.putParcelable("reply", this.reply);
        } else if (Serializable.class.isAssignableFrom(Reply.class)) {
            bundle.putSerializable("reply", (Serializable) (Object) this.reply);
        } else {
            throw new UnsupportedOperationException((Reply.class.getName() + " must implement Parcelable or Serializable or must be an Enum."));
        }
        return bundle;
    }

    public String toString() {
        FeedItem feedItem = this.feedItem;
        Reply reply = this.reply;
        return "ToEditReply(feedItem=" + feedItem + ", reply=" + reply + ")";
    }

    /**
     * Computed as 31 × feedItem hash + reply hash; hashes 2 and 3 give 65. A null field throws
     * NullPointerException here.
     */
    public int hashCode() {
        int result = this.feedItem.hashCode();
        return this.reply.hashCode() + result * 31;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToEditReplyAction)) {
            return false;
        }
        ToEditReplyAction toEditReplyAction = (ToEditReplyAction) obj;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.feedItem, toEditReplyAction.feedItem) && kotlin.jvm.internal.Intrinsics.areEqual(this.reply, toEditReplyAction.reply);
    }
}
