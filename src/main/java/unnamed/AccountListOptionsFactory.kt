package unnamed

import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.models.accounts.AccountKind
import com.lansavio.repository.models.accounts.AvailableActions
import com.lansavio.repository.network.mobileapi.dtos.GroupSearchScope
import com.lansavio.repository.network.mobileapi.dtos.UserSearchScope
import java.util.EnumSet

/**
 * Kotlin callers build AccountListOptions with named arguments and the defaults of its
 * defaults-mask constructor: all scopes, nothing prepopulated, no filter, no selection.
 */
fun AccountListOptions(
    includedKinds: EnumSet<AccountKind>,
    groupSearchScope: GroupSearchScope = GroupSearchScope.all,
    userSearchScope: UserSearchScope = UserSearchScope.all,
    shouldOmitCurrentUser: Boolean = false,
    prepopulatedListKinds: EnumSet<AccountKind> = EnumSet.noneOf(AccountKind::class.java),
    shouldPrepopulateHome: Boolean = false,
    availableActionsFilter: ((AvailableActions?) -> Boolean)? = null,
    selectedAccount: Account? = null,
): AccountListOptions = AccountListOptions(
    includedKinds, groupSearchScope, userSearchScope, shouldOmitCurrentUser, prepopulatedListKinds,
    shouldPrepopulateHome, availableActionsFilter, selectedAccount, 0
)
