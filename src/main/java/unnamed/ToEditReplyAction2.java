/*
 * Navigation directions for the to_edit_reply action, carrying a feed item and a reply.
 * getArguments packs both into a Bundle under "feed_item" and "reply", as Parcelable when the
 * declared class allows it and as Serializable otherwise. equals, hashCode and toString are based
 * on the two fields.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.lansavio.mobile.R;
import com.lansavio.repository.feed.models.FeedItem;
import com.lansavio.repository.feed.models.Reply;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ToEditReplyAction2 implements NavDirections {
    public final int actionId;
    public final FeedItem feedItem;
    public final Reply reply;

    public ToEditReplyAction2(FeedItem feedItem2, Reply reply2) {
        this.feedItem = feedItem2;
        this.reply = reply2;
        // The action ID is fixed for every instance.
        this.actionId = R.id.to_edit_reply;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The check is on the declared class FeedItem, not the runtime object, so every instance
        // takes the same branch.
        if (Parcelable.class.isAssignableFrom(FeedItem.class)) {
            bundle.putParcelable("feed_item", (Parcelable) this.feedItem);
        } else if (Serializable.class.isAssignableFrom(FeedItem.class)) {
            bundle.putSerializable("feed_item", (Serializable) this.feedItem);
        } else {
            // Reached only if FeedItem is neither Parcelable nor Serializable; the Bundle is then
            // never returned.
            throw new UnsupportedOperationException(StringUtil2.concat(FeedItem.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        if (Parcelable.class.isAssignableFrom(Reply.class)) {
            bundle.putParcelable("reply", (Parcelable) this.reply);
        } else if (Serializable.class.isAssignableFrom(Reply.class)) {
            bundle.putSerializable("reply", (Serializable) (Object) this.reply);
        } else {
            throw new UnsupportedOperationException(StringUtil2.concat(Reply.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return bundle;
    }

    /**
     * Two instances are equal when both fields are equal; Intrinsics.areEqual lets null fields
     * compare without throwing.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToEditReplyAction2)) {
            return false;
        }
        ToEditReplyAction2 toEditReplyAction2 = (ToEditReplyAction2) obj;
        if (!Intrinsics.areEqual(this.feedItem, toEditReplyAction2.feedItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reply, toEditReplyAction2.reply)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as 31·h(feedItem) + h(reply), so hashes 2 and 5 give 67. A null
        // field throws NullPointerException here.
        return (this.feedItem.hashCode() * 31) + this.reply.hashCode();
    }

    @Override
    public String toString() {
        return "ToEditReply(feedItem=" + this.feedItem + ", reply=" + this.reply + ")";
    }
}
