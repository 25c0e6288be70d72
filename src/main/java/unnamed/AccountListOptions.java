/*
 * Settings for a searchable account list, built through a Kotlin-style defaults constructor whose
 * bitmask replaces chosen arguments with defaults before the null checks run. equals, hashCode and
 * toString all cover the same eight fields in declaration order, so two instances with matching
 * kinds, scopes, flags, filter and selection are interchangeable as values. shouldPrepopulateHome
 * is the one non-final field, so changing it after an instance has been used as a hash key changes
 * its hash.
 */
package unnamed;

import com.lansavio.repository.models.accounts.Account;
import com.lansavio.repository.models.accounts.AccountKind;
import com.lansavio.repository.network.mobileapi.dtos.GroupSearchScope;
import com.lansavio.repository.network.mobileapi.dtos.UserSearchScope;

import java.util.EnumSet;

import com.lansavio.repository.models.accounts.AvailableActions;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Options for a searchable list of accounts.
 */
public final class AccountListOptions {
    /**
     * No default bit covers this set: bit 1 of the mask is never tested. The constructor does not
     * null-check it, and hashCode calls its hashCode directly.
     */
    public final EnumSet includedKinds;
    public final GroupSearchScope groupSearchScope;
    public final UserSearchScope userSearchScope;
    public final boolean shouldOmitCurrentUser;
    public final EnumSet prepopulatedListKinds;
    /**
     * This is the only mutable field, and it takes part in equals and hashCode.
     */
    public boolean shouldPrepopulateHome;
    /**
     * Nullable, and null is the default under bit 0x40. equals compares it with
     * Intrinsics.areEqual, so function objects that do not override equals match only when they
     * are the same instance.
     */
    public final Function1<AvailableActions, Boolean> availableActionsFilter;
    /**
     * Nullable, and null is the default under bit 0x80.
     */
    public final Account selectedAccount;

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public AccountListOptions(
            EnumSet includedKinds,
            GroupSearchScope groupSearchScope,
            UserSearchScope userSearchScope,
            boolean shouldOmitCurrentUser,
            EnumSet prepopulatedListKinds,
            boolean shouldPrepopulateHome,
            Function1<AvailableActions, Boolean> availableActionsFilter,
            Account selectedAccount,
            int defaultsMask) {
        // Bits 2, 4, 8 and 0x10 overwrite the arguments in place before the null checks, so a
        // caller may pass null for any of these while its bit is set. For example, mask 0x06 keeps
        // everything else as passed but uses GroupSearchScope.all and UserSearchScope.all.
        if ((defaultsMask & 2) != 0) {
            groupSearchScope = GroupSearchScope.all;
        }
        if ((defaultsMask & 4) != 0) {
            userSearchScope = UserSearchScope.all;
        }
        if ((defaultsMask & 8) != 0) {
            shouldOmitCurrentUser = false;
        }
        if ((defaultsMask & 0x10) != 0) {
            // noneOf creates a fresh empty AccountKind set, so each defaulted instance gets its
            // own set rather than a shared one.
            prepopulatedListKinds = EnumSet.noneOf(AccountKind.class);
            Intrinsics.checkNotNullExpressionValue(prepopulatedListKinds, "noneOf(AccountKind::class.java)");
        }
        // These checks run after the defaults are applied, so they only reject a null that was
        // passed with its default bit clear.
        Intrinsics.checkNotNullParameter(groupSearchScope, "groupSearchScope");
        Intrinsics.checkNotNullParameter(userSearchScope, "userSearchScope");
        Intrinsics.checkNotNullParameter(prepopulatedListKinds, "prepopulatedListKinds");
        // The last three defaults go into locals instead of overwriting the parameters: bit 0x20
        // forces false, and bits 0x40 and 0x80 force null.
        boolean prepopulateHome = (defaultsMask & 0x20) != 0 ? false : shouldPrepopulateHome;
        Function1<AvailableActions, Boolean> actionsFilter = (defaultsMask & 0x40) != 0 ? null : availableActionsFilter;
        Account account = (defaultsMask & 0x80) != 0 ? null : selectedAccount;
        this.includedKinds = includedKinds;
        this.groupSearchScope = groupSearchScope;
        this.userSearchScope = userSearchScope;
        this.shouldOmitCurrentUser = shouldOmitCurrentUser;
        this.prepopulatedListKinds = prepopulatedListKinds;
        this.shouldPrepopulateHome = prepopulateHome;
        this.availableActionsFilter = actionsFilter;
        this.selectedAccount = account;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AccountListOptions)) {
            return false;
        } else {
            AccountListOptions options = (AccountListOptions) o;
            if (!Intrinsics.areEqual(this.includedKinds, options.includedKinds)) {
                return false;
            } else if (this.groupSearchScope != options.groupSearchScope) {
                return false;
            } else if (this.userSearchScope != options.userSearchScope) {
                return false;
            } else if (this.shouldOmitCurrentUser != options.shouldOmitCurrentUser) {
                return false;
            } else if (!Intrinsics.areEqual(this.prepopulatedListKinds, options.prepopulatedListKinds)) {
                return false;
            } else if (this.shouldPrepopulateHome != options.shouldPrepopulateHome) {
                return false;
            } else if (!Intrinsics.areEqual(this.availableActionsFilter, options.availableActionsFilter)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.selectedAccount, options.selectedAccount);
            }
        }
    }

    @Override
    public int hashCode() {
        // This is a 31-multiplier chain in field order. Booleans add 1 or 0, and a null filter or
        // account adds 0. The final selectedAccount hash is added without a further multiply.
        int result = includedKinds.hashCode() * 31;
        result = (groupSearchScope.hashCode() + result) * 31;
        result = (userSearchScope.hashCode() + result) * 31;
        result = (result + (shouldOmitCurrentUser ? 1 : 0)) * 31;
        result = (prepopulatedListKinds.hashCode() + result) * 31;
        result = (result + (shouldPrepopulateHome ? 1 : 0)) * 31;
        result = (result + (availableActionsFilter == null ? 0 : availableActionsFilter.hashCode())) * 31;
        return result + (selectedAccount != null ? selectedAccount.hashCode() : 0);
    }

    @Override
    public String toString() {
        // A null filter or account prints as "null", because string concatenation renders null
        // that way.
        return "AccountListOptions(includedKinds=" + includedKinds + ", groupSearchScope=" + groupSearchScope
                + ", userSearchScope=" + userSearchScope + ", shouldOmitCurrentUser=" + shouldOmitCurrentUser
                + ", prepopulatedListKinds=" + prepopulatedListKinds + ", shouldPrepopulateHome="
                + shouldPrepopulateHome + ", availableActionsFilter=" + availableActionsFilter
                + ", selectedAccount=" + selectedAccount + ")";
    }
}
