/*
 * Immutable value describing a user's activity status plus optional last-active and last-seen
 * strings. Equality, hashing and toString cover all three fields. status is required, while the
 * two strings may be null.
 */
package unnamed;

import com.lansavio.repository.network.mobileapi.dtos.UserActivityStatus;
import kotlin.jvm.internal.Intrinsics;

public final class UserPresence {
    public final UserActivityStatus status;
    public final String lastActive;
    public final String lastSeen;

    public UserPresence(UserActivityStatus status, String lastActive, String lastSeen) {
        // A null status throws here, so hashCode and equals can later use it without a check.
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.lastActive = lastActive;
        this.lastSeen = lastSeen;
    }

    @Override
    public int hashCode() {
        int statusHash = this.status.hashCode();
        int result = statusHash * 31;
        String value = this.lastActive;
        int lastSeenHash = 0;
        int lastActiveHash = value != null ? value.hashCode() : 0;
        result = (result + lastActiveHash) * 31;
        value = this.lastSeen;
        if (value != null) {
            lastSeenHash = value.hashCode();
        }

        // Computes (statusHash*31 + lastActiveHash)*31 + lastSeenHash, with nulls counting as 0. A
        // status hash of 1 with both strings null gives (31+0)*31+0 = 961.
        return result + lastSeenHash;
    }

    @Override
    public String toString() {
        UserActivityStatus status = this.status;
        String lastActive = this.lastActive;
        String lastSeen = this.lastSeen;
        StringBuilder builder = new StringBuilder();
        // Output looks like Presence(status=..., lastActive=..., lastSeen=...), with null fields
        // printed as "null".
        builder = builder.append("Presence(status=").append(status).append(", lastActive=").append(lastActive);
        return builder.append(", lastSeen=").append(lastSeen).append(")").toString();

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UserPresence)) {
            return false;
        } else {
            UserPresence that = (UserPresence) other;
            // status is compared by reference, and the two strings by null-safe equality.
            if (this.status != that.status) {
                return false;
            } else if (!Intrinsics.areEqual((Object) this.lastActive, (Object) that.lastActive)) {
                return false;
            } else {
                return Intrinsics.areEqual((Object) this.lastSeen, (Object) that.lastSeen);
            }
        }
    }
}
