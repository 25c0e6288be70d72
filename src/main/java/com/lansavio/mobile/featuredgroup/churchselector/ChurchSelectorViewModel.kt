package com.lansavio.mobile.featuredgroup.churchselector

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.Repository
import unnamed.Success
import androidx.lifecycle.ViewModel

/**
 * The view model for searching for and selecting a church.
 */
internal class ChurchSelectorViewModel(private val repository: Repository) : ViewModel() {
    var searchQuery: String? = null

    val churchResults = ObservableValue<List<Any>>()
    val loading = ObservableValue<Boolean>().apply { value = false }
    val updateSucceeded = ObservableValue<Boolean>().apply { value = false }
    val updateFailed = ObservableValue<Boolean>().apply { value = false }

    private val churchItems = mutableListOf<Any>()

    /**
     * Load the next page of search results.
     */
    suspend fun loadNextPage() {
        withContext(Dispatchers.IO) {
            // Without a prior search there is nothing to page, but the current items are still
            // republished below.
            val query = searchQuery ?: return@withContext null
            // The offset is the number of items already held, so after two full pages of 25 the
            // next request starts at 50.
            repository.searchFeaturedGroups(query, PAGE_SIZE, churchItems.size)
                .also(churchItems::addAll)
        }
        churchResults.value = churchItems.toList()
    }

    /**
     * Search for results matching the given [query].
     */
    suspend fun search(query: String) {
        loading.value = true
        withContext(Dispatchers.IO) {
            // The query is stored and the list cleared before the first page, so a later
            // loadNextPage continues this search from offset 25.
            searchQuery = query
            churchItems.clear()

            repository.searchFeaturedGroups(query, PAGE_SIZE, 0).also(churchItems::addAll)
        }
        loading.value = false
        churchResults.value = churchItems.toList()
    }

    /**
     * Update the current user with the selected church ID.
     */
    suspend fun updateUserWithSelectedChurch(churchId: Long) {
        loading.value = true
        val result = withContext(Dispatchers.IO) {
            // Once joined, the featured group is fetched again, so the church tab opens on it.
            repository.joinGroup(churchId.toString()).also { if (it is Success) repository.updateFeaturedGroup() }
        }
        // Loading stays true on success and is only reset on failure.
        if (result is Success) {
            updateSucceeded.value = true
        } else {
            updateFailed.value = true
            loading.value = false
        }
    }

    companion object {
        private const val PAGE_SIZE: Int = 25
    }
}
