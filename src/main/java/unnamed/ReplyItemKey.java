/*
 * Value key that pairs a feed item id with a reply id. Two keys are equal exactly when both ids
 * match.
 */
package unnamed;

public final class ReplyItemKey {
    public final long feedItemId;
    public final long replyId;

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReplyItemKey)) {
            return false;
        }
        final ReplyItemKey replyItemKey = (ReplyItemKey) o;
        return this.feedItemId == replyItemKey.feedItemId && this.replyId == replyItemKey.replyId;
    }

    public int hashCode() {
        // Computed as 31*h(feedItemId)+h(replyId), so swapping the ids usually changes the hash.
        // For example, (1,2) gives 31+2=33, while (2,1) gives 62+1=63.
        return Long.hashCode(this.feedItemId) * 31 + Long.hashCode(this.replyId);
    }

    @Override
    public String toString() {
        return new StringBuilder("ReplyItem(feedItemId=").append(feedItemId).append(", replyId=").append(replyId).append(")").toString();
    }

    public ReplyItemKey(final long feedItemId, final long replyId) {
        this.feedItemId = feedItemId;
        this.replyId = replyId;
    }
}
