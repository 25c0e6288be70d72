/*
 * Exposes the repository's first featured group as observable data and lets callers trigger a
 * refresh through the repository.
 */
package com.lansavio.mobile.mainmenu.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.lansavio.repository.models.accounts.Account
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.Repository

internal class SettingsViewModel(
    private val repo: Repository,
) : ViewModel() {

    /**
     * Emits null when the list is empty or its first entry has no featured group.
     */
    val featuredGroup: LiveData<Account.Group?> =
        repo.featuredGroups.map { it.firstOrNull()?.featuredGroup?.group }.asLiveData(viewModelScope.coroutineContext)

    fun updateFeaturedGroup() {
        // Runs in viewModelScope, so the refresh is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            repo.updateFeaturedGroup()
        }
    }
}
