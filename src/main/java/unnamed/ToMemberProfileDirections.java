/*
 * Navigation action to the member-profile destination, carrying one string argument, personToken.
 * Instances compare, hash and print by that token.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import com.lansavio.mobile.R;

public final class ToMemberProfileDirections implements androidx.navigation.NavDirections {
    public final int actionId;
    
    
    public final String personToken;

    public ToMemberProfileDirections(String personToken) {
        this.personToken = personToken;
        // The id is fixed at construction, so every instance targets
        // R.id.action_to_member_profile.
        this.actionId = R.id.action_to_member_profile;
    }

    
    @Override
    public int getActionId() {
        return this.actionId;
    }

    
    @Override
    
    public Bundle getArguments() {
        // A new Bundle is built on each call, so a caller can change it without affecting this
        // object.
        Bundle bundle = new Bundle();
        bundle.putString("personToken", this.personToken);
        return bundle;
    }

    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToMemberProfileDirections)) {
            return false;
        }
        ToMemberProfileDirections that = (ToMemberProfileDirections) other;
        return Intrinsics.areEqual(this.personToken, that.personToken);
    }

    
    @Override
    public int hashCode() {
        // hashCode dereferences personToken and so needs a non-null token, while
        // Intrinsics.areEqual in equals treats two null tokens as equal.
        return this.personToken.hashCode();
    }

    
    
    @Override
    public String toString() {
        return "ActionToMemberProfile(personToken=" + this.personToken + ")";
    }
}
