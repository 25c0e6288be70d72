/*
 * Pairs an Account with a selection flag for a list row, and compares and hashes by both values. A
 * Kotlin-style second constructor and copy$default use a bit mask to choose which arguments fall
 * back to a default value or to the source object's value.
 */
package unnamed;

import com.lansavio.repository.models.accounts.Account;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AccountListViewModel {
    public final Account account;
    /**
     * Unlike account this can be reassigned, and equals and hashCode read it, so flipping it
     * changes both results.
     */
    public boolean isSelected;

    public AccountListViewModel(Account account, boolean isSelected) {
        this.account = account;
        this.isSelected = isSelected;
    }

    @Override
    public String toString() {
        return "AccountListViewModel(account=" + this.account + ", isSelected=" + this.isSelected + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountListViewModel)) {
            return false;
        }
        AccountListViewModel accountListViewModel = (AccountListViewModel) obj;
        return Intrinsics.areEqual(this.account, accountListViewModel.account) && this.isSelected == accountListViewModel.isSelected;
    }

    @Override
    public int hashCode() {
        // The account hash is multiplied by 31 and 1 is added when selected, 0 otherwise; e.g.
        // account hash 2 and selected gives 63.
        int hash = this.account.hashCode() * 31;
        int selected = this.isSelected ? 1 : 0;
        return hash + (selected != 0 ? 1 : selected);
    }

    public AccountListViewModel(Account account, boolean z, int i) {
        // Mask bit 2 means isSelected was omitted and becomes false; e.g. i = 2 ignores z, while i
        // = 0 keeps z.
        z = (i & 2) != 0 ? false : z;
        this.account = account;
        this.isSelected = z;
    }

    public static AccountListViewModel copy$default(AccountListViewModel accountListViewModel, Account account, boolean z, int i) {
        // Bit 1 keeps the source's account and bit 2 keeps its isSelected; mask 3 returns an equal
        // copy, mask 0 takes both arguments.
        Account account2 = (i & 1) != 0 ? accountListViewModel.account : account;
        z = (i & 2) != 0 ? accountListViewModel.isSelected : z;
        Objects.requireNonNull(accountListViewModel);
        // A null account, whether passed or taken from the source, is rejected here with an
        // exception.
        Intrinsics.checkNotNullParameter(account2, "account");
        return new AccountListViewModel(account2, z);
    }
}
