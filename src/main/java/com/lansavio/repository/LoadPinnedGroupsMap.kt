/*
 * Maps each emitted list of account-order entries to Account.Group models using toModel.
 */
package com.lansavio.repository

import com.lansavio.repository.models.accounts.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.AccountOrderEntry
import unnamed.toModel

internal fun Flow<List<AccountOrderEntry>?>.toPinnedGroups(): Flow<List<Account.Group>> {
    // A null emission becomes an empty list, so collectors never receive null.
    return this.map { entries ->
        entries?.map { accountOrderEntry ->
            accountOrderEntry.account?.toModel() as Account.Group
        } ?: emptyList()
    }
}
