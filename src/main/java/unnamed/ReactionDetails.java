/*
 * Holds an immutable value of a reaction kind, a total count and a recent name, with equality and
 * hashing over all three fields and a labelled string form.
 */
package unnamed;

import com.lansavio.repository.feed.models.reaction.ReactionKind;
import kotlin.jvm.internal.Intrinsics;

public final class ReactionDetails {

    public ReactionDetails(ReactionKind reactionKind, int totalReactions, String recentReactionName) {
        this.reactionKind = reactionKind;
        this.totalReactions = totalReactions;
        this.recentReactionName = recentReactionName;
    }

    @Override
    public boolean equals(Object o) {
        if
                (this == o) return true;
        if
                (!(o instanceof ReactionDetails)) return false;
        ReactionDetails that = (ReactionDetails)o;
        // Kinds are compared by identity, not by equals.
        if (this.reactionKind != that.reactionKind) {
            return false;
        }

        if (this.totalReactions != that.totalReactions) {
            return false;
        }

        // areEqual treats two null names as equal.
        return Intrinsics.areEqual(this.recentReactionName, that.recentReactionName);
    }

    @Override
    public int hashCode() {
        // A null kind or name adds 0 to the hash, so null fields do not throw.
        int result = (this.reactionKind != null ? this.reactionKind.hashCode() : 0) * 31;
        result = IntHashes.combine(this.totalReactions, result, 31) + (this.recentReactionName != null ? this.recentReactionName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The kind appears under the label myReactionKind in the output.
        return StringUtils.appendWithSuffix((new StringBuilder()).append("ReactionDetails(myReactionKind=").append(this.reactionKind).append(", totalReactions=").append(this.totalReactions).append(", recentReactionName="), this.recentReactionName, ")");
    }

    public final ReactionKind reactionKind;
    public final int totalReactions;
    public final String recentReactionName;
}
