/*
 * Navigation action that carries one Account.Group to the member directory destination. The action
 * id is fixed at construction, and each getArguments call packs the group into a new Bundle under
 * the key "group". Equality and hashing look only at the group.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavDirections;

import com.lansavio.mobile.R;
import com.lansavio.repository.models.accounts.Account;

import java.io.Serializable;

public final class ActionToMemberDirectory implements NavDirections {
    public final Account.Group group;
    public final int actionId;

    public ActionToMemberDirectory(final Account.Group group) {
        this.group = group;
        // Every instance uses the same destination action, so actionId is left out of equals and
        // hashCode.
        this.actionId = R.id.action_to_member_directory;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        final Bundle bundle = new Bundle();
        // The storage route is chosen from the class at run time: Parcelable first, then
        // Serializable. A class with neither makes the call throw UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(Account.Group.class)) {
            bundle.putParcelable("group", (Parcelable)this.group);
        }
        else {
            if (!Serializable.class.isAssignableFrom(Account.Group.class)) {
                throw new UnsupportedOperationException(StringUtil2.concat(Account.Group.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("group", (Serializable)(Object)this.group);
        }
        return bundle;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActionToMemberDirectory)) {
            return false;
        }
        final ActionToMemberDirectory actionToMemberDirectory = (ActionToMemberDirectory)o;
        return Intrinsics.areEqual(this.group, actionToMemberDirectory.group);
    }

    @Override
    public int hashCode() {
        return this.group.hashCode();
    }

    @Override
    public String toString() {
        final Account.Group group = this.group;
        final StringBuilder sb = new StringBuilder();
        sb.append("ActionToMemberDirectory(group=");
        sb.append(group);
        sb.append(")");
        return sb.toString();
    }
}
