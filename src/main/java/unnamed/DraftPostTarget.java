/*
 * Immutable value pairing a post audience with a membership kind, either of which may be null,
 * with value-based equality, hashing and text form.
 */
package unnamed;

import com.lansavio.repository.models.accounts.MembershipKind;
import com.lansavio.repository.models.post.UserPostAudience;

public final class DraftPostTarget {
    public final UserPostAudience audience;
    public final MembershipKind membership;

    public DraftPostTarget(UserPostAudience audience, MembershipKind membership) {
        this.audience = audience;
        this.membership = membership;
    }

    /**
     * Bit 1 of n replaces the audience with null and bit 2 replaces the membership, e.g. n = 3
     * gives both null and n = 0 keeps both.
     */
    public DraftPostTarget(UserPostAudience userPostAudience, MembershipKind membershipKind, int n) {
        this((n & 1) != 0 ? null : userPostAudience, (n & 2) != 0 ? null : membershipKind);
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof DraftPostTarget)) return false;
        DraftPostTarget draftPostTarget = (DraftPostTarget)object;
        // Fields are compared with == rather than equals, so two fields match only as the same
        // instance or both null.
        if (this.audience != draftPostTarget.audience) return false;
        return this.membership == draftPostTarget.membership;
    }

    public int hashCode() {
        UserPostAudience userPostAudience = this.audience;
        // A null field contributes 0, and the result is 31 times the audience hash plus the
        // membership hash.
        int n2 = 0;
        int n3 = userPostAudience == null ? 0 : userPostAudience.hashCode();
        int n4 = n3 * 31;
        MembershipKind membershipKind = this.membership;
        if (membershipKind != null) {
            n2 = membershipKind.hashCode();
        }
        return n4 + n2;
    }

    public String toString() {
        UserPostAudience userPostAudience = this.audience;
        MembershipKind membershipKind = this.membership;
        return "DraftPostTarget(audience=" + userPostAudience + ", membership=" + membershipKind + ')';
    }
}
