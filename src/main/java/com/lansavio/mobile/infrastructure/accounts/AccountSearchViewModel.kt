/*
 * Loads pages of accounts for a search list and exposes the accumulated result through an
 * ObservableValue. Each fetch runs the repository call on ioDispatcher, then advances the offset
 * by the raw page size. It then applies the optional availableActionsFilter, appends the survivors
 * to accounts and publishes the list. The free-text path goes through fetchAccounts, and the
 * prepopulated path pulls groups sorted by frecency. Both paths share loadedCount, hasMorePages
 * and accounts, so mixing them on one instance continues a single offset sequence.
 */
package com.lansavio.mobile.infrastructure.accounts

import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.models.accounts.AccountKind
import com.lansavio.repository.models.accounts.GroupPrivacyLevel
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import com.lansavio.repository.network.mobileapi.dtos.GroupSortKind
import kotlinx.coroutines.withContext
import unnamed.AccountListViewModel as AccountListItem
import unnamed.AccountListOptions
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.Repository
import androidx.lifecycle.ViewModel as TagCache
import kotlinx.coroutines.CoroutineDispatcher as TaskDispatcher

class AccountSearchViewModel(
    currentUser: AuthenticatedUser,
    val repository: Repository,
    private val ioDispatcher: TaskDispatcher,
) : TagCache() {

    /**
     * Created lazily, on the first publish or the first read of accountsState.
     */
    private val _accounts = lazy { ObservableValue<List<AccountListItem>>() }

    val myLansavioItem = AccountListItem(
        Account.Group(
            "general",
            currentUser.userId,
            "My Brightleaf", null, null, null, null, null, null, null, null, null, null,
            GroupPrivacyLevel.OPEN, null
        ), false
    )

    /**
     * Grows across pages from both fetch methods and is never cleared here, so a new query needs a
     * new instance or outside resetting.
     */
    val accounts: MutableList<AccountListItem> = mutableListOf()

    var hasMorePages = false

    /**
     * Counts items returned by the repository before filtering, so the next offset skips what the
     * server already sent: if 25 come back and 10 pass the filter, the next offset is still 25.
     */
    var loadedCount = 0

    var searchQuery = ""

    var selectedAccount: Account? = null

    suspend fun fetchNextPageAccounts(query: String, options: AccountListOptions){
        var newItems = withContext(ioDispatcher) {
            fetchAccounts(this@AccountSearchViewModel, query, options, loadedCount, 25)
        }
        loadedCount += newItems.size
        // Only a full page of 25 signals more data, so a page of 24 ends paging. This is judged
        // before filtering.
        hasMorePages = newItems.size == 25

        // Group items are tested on their availableActions, and non-group items pass null to the
        // filter.
        options.availableActionsFilter?.let {
            newItems = newItems.filter { item ->
                it((item.account as? Account.Group)?.availableActions)
            }
        }

        accounts.addAll(newItems)

        _accounts.value.value = accounts
    }

    suspend fun fetchNextPagePrepopulatedAccounts(options: AccountListOptions){
        // Only an option set of exactly one kind, GROUP, is accepted, and anything else throws
        // before any request.
        if (!(options.prepopulatedListKinds.size == 1 && options.prepopulatedListKinds.contains(AccountKind.GROUP))) {
            throw IllegalArgumentException("Prepopulating an account search list with users is not supported yet")
        } else {
            var newItems = withContext(ioDispatcher) {
                repository.getGroups(
                    limit = 25,
                    offset = loadedCount,
                    sort = GroupSortKind.frecency,
                )
            }
            loadedCount += newItems.size
            hasMorePages = newItems.size == 25

            options.availableActionsFilter?.let {
                newItems = newItems.filter { group ->
                    it(group.availableActions)
                }
            }

            accounts.addAll(newItems.map { AccountListItem(it, false) })
            // A copy is published first, before the selection flags are rewritten.
            _accounts.value.value = accounts.toList()

            // Mark only the selected account as selected
            accounts.forEachIndexed { index, accountItem ->
                if (selectedAccount?.id == accountItem.account.id) {
                    // Matching is by id, and items are replaced because the selection flag is set
                    // only at construction. When selectedAccount is null, every previously
                    // selected item is cleared.
                    accounts[index] = AccountListItem(accountItem.account, true)
                } else if (accountItem.isSelected) {
                    accounts[index] = AccountListItem(accountItem.account, false)
                }
            }

            _accounts.value.value = accounts
        }
    }

    /**
     * Reading this also forces the lazy ObservableValue into existence.
     */
    val accountsState: ObservableValue<List<AccountListItem>> get() {
        return _accounts.value
    }

    companion object {

        suspend fun fetchAccounts(
            model: AccountSearchViewModel,
            query: String,
            options: AccountListOptions,
            offset: Int,
            limit: Int,
        ): List<AccountListItem> {
            val newAccounts =
                if (!options.includedKinds.containsAll(listOf(AccountKind.USER, AccountKind.GROUP))) {
                    if (options.includedKinds.contains(AccountKind.GROUP)) {
                        model.repository.searchGroups(
                            query = query,
                            scope = options.groupSearchScope,
                            limit = limit,
                            offset = offset
                        )
                    } else if (options.includedKinds.contains(AccountKind.USER)) {
                        model.repository.searchUsers(
                            query = query,
                            scope = options.userSearchScope,
                            omitCurrentUser = options.shouldOmitCurrentUser,
                            limit = limit,
                            offset = offset
                        )
                    } else {
                        emptyList()
                    }
                } else {
                    model.repository.searchAccounts(
                        query = query,
                        groupScope = options.groupSearchScope,
                        userScope = options.userSearchScope,
                        omitCurrentUser = options.shouldOmitCurrentUser,
                        limit = limit,
                        offset = offset,
                    )
                }
            // Every result starts unselected, and selection is applied only by the prepopulated
            // path.
            return newAccounts.map { AccountListItem(it, false) }
        }
    }
}
