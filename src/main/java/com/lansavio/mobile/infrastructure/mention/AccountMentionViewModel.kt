/*
 * Drives the account suggestion list for a mention picker and exposes its visibility, results,
 * loading state and label kind as LiveData. Each query change goes to fetchMentionSuggestions.
 * Null hides the list, and a blank query shows the preloaded accounts or an empty-query label. Any
 * other text starts a delayed search that pages through the repository via
 * fetchNextPageSuggestions, sharing the stored query, the accumulated list and the more-pages
 * flag.
 */
package com.lansavio.mobile.infrastructure.mention

import androidx.annotation.UiThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.Repository
import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.network.mobileapi.dtos.GroupSearchScope
import com.lansavio.repository.network.mobileapi.dtos.UserSearchScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountMentionViewModel(private val repo: Repository, private val ioDispatcher: CoroutineDispatcher) : MentionViewModel {
    private val suggestionsVisible = ObservableValue(false)
    private val accounts = ObservableValue<List<Account>>()
    /**
     * Mutable accumulator for all loaded pages; observers only ever receive a copy made with
     * toList.
     */
    private val accountList = arrayListOf<Account>()
    private val loading = ObservableValue(false)
    private val labelKind = ObservableValue<MentionLabelKind>()
    private var preloadedAccounts: List<Account>? = null
    private var searchQuery: String? = null
    private var searchJob: Job? = null
    private var hasMorePages = true

    override fun getSuggestionsVisible(): ObservableValue<Boolean> = suggestionsVisible
    override fun getAccounts(): LiveData<List<Account>> = accounts
    override fun getLoading(): LiveData<Boolean> = loading
    override fun getLabelKind(): LiveData<MentionLabelKind> = labelKind

    override fun setPreloadedAccounts(preloadedAccounts: List<Account>) {
        this.preloadedAccounts = preloadedAccounts
    }

    @UiThread
    override suspend fun fetchMentionSuggestions(query: String?) {
        coroutineScope {
            // Cancelling the pending search means a keystroke within the 300 ms delay drops the
            // earlier query's request.
            searchJob?.cancel()
            searchQuery = query
            val preacc = preloadedAccounts
            if (query == null) {
                loading.value = false
                suggestionsVisible.value = false
                accountList.clear()
                accounts.value = accountList.toList()
            } else if (query.isBlank() && preacc.isNullOrEmpty()) {
                loading.value = false
                labelKind.value = MentionLabelKind.EMPTY_QUERY
                suggestionsVisible.value = true
                accountList.clear()
                accounts.value = accountList.toList()
            } else if (query.isBlank() && !preacc.isNullOrEmpty()) {
                accountList.clear()
                accountList.addAll(preacc)
                accounts.value = accountList.toList()
                loading.value = false
                labelKind.value = MentionLabelKind.NO_LABEL
                suggestionsVisible.value = true
            } else {
                // coroutineScope waits for this child, so the call suspends until the first page
                // has loaded or the job is cancelled.
                searchJob = launch(ioDispatcher) {
                    delay(300)
                    // LiveData values are set with value, which requires the main thread.
                    withContext(Dispatchers.Main) {
                        labelKind.value = MentionLabelKind.NO_LABEL
                        suggestionsVisible.value = true
                        loading.value = true
                        accountList.clear()
                        accounts.value = accountList.toList()
                        hasMorePages = true
                        fetchNextPageSuggestions()
                        // By this point fetchNextPageSuggestions has finished, so an empty list
                        // means the first page returned nothing.
                        if (accountList.isEmpty()) {
                            labelKind.value = MentionLabelKind.NO_RESULTS
                        }
                    }
                }
            }
        }
    }

    @UiThread
    override suspend fun fetchNextPageSuggestions() {
        val query = searchQuery ?: return
        if (!hasMorePages) return
        // Clearing the flag before the request makes a second call return early while this page is
        // still loading.
        hasMorePages = false
        // The offset is the count already loaded. For example, after two full pages it is 50,
        // asking for accounts 50 to 74.
        val newAccounts = withContext(ioDispatcher) { repo.searchAccounts(query, GroupSearchScope.all, UserSearchScope.all, true, accountList.size, 25) }
        // A short page, such as 10 of 25, ends paging; a full page assumes more may follow.
        hasMorePages = (newAccounts.size == 25)
        val wrappedNewAccounts = newAccounts.map { MentionHelpers.wrapAccount(it) }
        accountList.addAll(wrappedNewAccounts)
        accounts.value = accountList.toList()
        loading.value = false
    }
}
