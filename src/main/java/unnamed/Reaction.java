/*
 * Pairs a reaction kind with the reacting user, with value-style equality. Kinds are compared by
 * reference and users with a null-safe equals. hashCode calls hashCode on both fields, so it needs
 * both non-null even though equals accepts a null user.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lansavio.repository.feed.models.reaction.ReactionKind;
import com.lansavio.repository.models.accounts.AccountInfo;

public final class Reaction {
    public final ReactionKind kind;
    public final AccountInfo.User user;

    public Reaction(ReactionKind kind, AccountInfo.User user) {
        this.kind = kind;
        this.user = user;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Reaction)) {
                return false;
            }
            Reaction reaction = (Reaction) other;
            if (this.kind != reaction.kind || !Intrinsics.areEqual(this.user, reaction.user)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplying the kind's hash by 31 makes the result depend on which field holds which
        // value, not just their sum.
        return this.user.hashCode() + (this.kind.hashCode() * 31);
    }

    @Override
    public String toString() {
        ReactionKind reactionKind = this.kind;
        AccountInfo.User user = this.user;
        return "Reaction(kind=" + reactionKind + ", user=" + user + ")";
    }
}
