package com.lansavio.mobile.infrastructure.mention

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lansavio.repository.models.accounts.Account

/**
 * The mention suggestions of a composer: whether they show, the accounts found for the typed query,
 * whether a page is loading and which label stands in for an empty list.
 */
interface MentionViewModel {
    fun getSuggestionsVisible(): MutableLiveData<Boolean>
    fun getSuggestions(): LiveData<*>? = null
    fun getAccounts(): LiveData<List<Account>>
    fun getLoading(): LiveData<Boolean>
    fun getLabelKind(): LiveData<MentionLabelKind>
    fun setPreloadedAccounts(preloadedAccounts: List<Account>)
    suspend fun fetchMentionSuggestions(query: String?)
    suspend fun fetchNextPageSuggestions()
}
