package com.lansavio.mobile.featuredgroup.chooser

import kotlinx.coroutines.launch
import unnamed.CursorUtil
import unnamed.ObservableValue
import unnamed.Repository
import unnamed.TagCache
import unnamed.viewModelScope

class FeaturedGroupChooserViewModel(
    val repository: Repository,
) : TagCache() {
    var loadedCount = 0
    /**
     * False until the first page arrives, so scrolling cannot page ahead of the initial load.
     */
    var hasMore = false
    val groups = ObservableValue<List<Any>>()

    init {
        viewModelScope.launch {
            fetchFeaturedGroups()
        }
    }

    private suspend fun fetchFeaturedGroups() {
        val groups = repository.getFeaturedGroups(25, 0)
        val items = groups.map { CursorUtil.toListItem(it) }
        loadedCount = items.size
        // A full page of 25 means more may follow; a shorter page ends paging.
        hasMore = items.size == 25
        this.groups.setValue(items)
    }

    suspend fun fetchNextPageFeaturedGroups() {
        val groups = repository.getFeaturedGroups(25, loadedCount)
        val items = groups.map { CursorUtil.toListItem(it) }
        loadedCount += items.size
        hasMore = items.size == 25
        this.groups.setValue(this.groups.getValue()?.let { it + items } ?: items)
    }
}
