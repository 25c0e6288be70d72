/*
 * Carries two optional arguments for a member directory screen, a group and a group token;
 * fromBundle reads them from a Bundle. Missing keys give null fields. equals, hashCode and
 * toString cover both fields, so two instances with an equal group and token are interchangeable.
 */
package unnamed;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;
import android.os.Parcelable;

import com.lansavio.repository.models.accounts.Account;

import java.io.Serializable;

/**
 * Args data object holder.
 */
public final class MemberDirectoryFragmentArgs implements NavArgs {
    public final Account.Group group;
    public final String groupToken;

    public MemberDirectoryFragmentArgs(Account.Group group, String groupToken) {
        this.group = group;
        this.groupToken = groupToken;
    }

    /**
     * Reads each argument independently; a key that is present with a null value also yields null.
     */
    public static final MemberDirectoryFragmentArgs fromBundle(Bundle bundle) {
        Account.Group group;
        if (BundleArgs.containsArgument(bundle, "bundle", MemberDirectoryFragmentArgs.class, "group")) {
            // This type check runs only when the group key is present. It throws
            // UnsupportedOperationException if Account.Group is neither Parcelable nor
            // Serializable.
            if (!Parcelable.class.isAssignableFrom(Account.Group.class)
                    && !Serializable.class.isAssignableFrom(Account.Group.class)) {
                throw new UnsupportedOperationException(
                        StringUtil2.concat(
                                Account.Group.class.getName(),
                                " must implement Parcelable or Serializable or must be an"
                                        + " Enum."));
            }
            // Read with the untyped get and then cast, so a stored value of another type throws
            // ClassCastException.
            group = (Account.Group) bundle.get("group");
        } else {
            group = null;
        }
        String groupToken;
        // The token is checked on the bundle directly, unlike the group, which goes through
        // BundleArgs.
        if (bundle.containsKey("groupToken")) {
            groupToken = bundle.getString("groupToken");
        } else {
            groupToken = null;
        }
        return new MemberDirectoryFragmentArgs(group, groupToken);
    }

    /**
     * If mask has bit value 1 set, group is null; if it has bit value 2 set, groupToken is null.
     */
    public MemberDirectoryFragmentArgs(Account.Group group, String groupToken, int mask) {
        // For example, mask 3 nulls both fields and mask 2 keeps the group but drops the token;
        // all other bits are ignored.
        String token = (mask & 2) != 0 ? null : groupToken;
        this.group = (mask & 1) != 0 ? null : group;
        this.groupToken = token;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MemberDirectoryFragmentArgs)) return false;
        MemberDirectoryFragmentArgs that = (MemberDirectoryFragmentArgs) other;
        if (!Intrinsics.areEqual(group, that.group)) return false;
        if (!Intrinsics.areEqual(groupToken, that.groupToken)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Computes 31 * groupHash + tokenHash, using 0 for null, to match equals; a null group and
        // a token hashing to 5 give 5.
        int result = group == null ? 0 : group.hashCode();
        result = result * 31 + (groupToken == null ? 0 : groupToken.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MemberDirectoryFragmentArgs(" +
                "group=" + group +
                ", groupToken=" + groupToken +
                ")";
    }
}
