/*
 * Loads featured groups from the repository in pages of 25, starting with the first page at
 * construction. Each group is wrapped in an AccountListViewModel. loadedCount is the offset of the
 * next page, and hasMore is true only after a full page.
 */
package com.lansavio.mobile.featuredgroup.chooser

import kotlinx.coroutines.launch
import unnamed.AccountListViewModel
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.Repository
import androidx.lifecycle.ViewModel as TagCache
import androidx.lifecycle.viewModelScope

class FeaturedGroupChooserViewModel(
    val repository: Repository,
) : TagCache() {
    var loadedCount = 0
    var hasMore = false
    val groups = ObservableValue<List<Any>>()

    init {
        viewModelScope.launch {
            fetchFeaturedGroups()
        }
    }

    private suspend fun fetchFeaturedGroups() {
        val groups = repository.getFeaturedGroups(25, 0)
        val items = groups.map { AccountListViewModel(it, false) }
        loadedCount = items.size
        hasMore = items.size == 25
        this.groups.setValue(items)
    }

    suspend fun fetchNextPageFeaturedGroups() {
        val groups = repository.getFeaturedGroups(25, loadedCount)
        val items = groups.map { AccountListViewModel(it, false) }
        loadedCount += items.size
        hasMore = items.size == 25
        // Appends the page to the current list, or uses it alone if none is set. For example,
        // pages of 25, 25 and 7 use offsets 0, 25 and 50, then leave hasMore false.
        this.groups.setValue(this.groups.getValue()?.let { it + items } ?: items)
    }
}
