/*
 * Loads the sermons of the first featured group page by page and publishes them, together with a
 * loading flag and user-facing states, through LiveData. The init block collects featured groups,
 * and each emission resets the message and either clears the list or loads the first page through
 * refreshSermons. That refresh stores the page token that fetchNextPage later uses to append
 * further pages into the same mutable list, which is what sermonsLiveData receives each time.
 */
package com.lansavio.mobile.sermons.sermonlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lansavio.repository.Repo
import com.lansavio.repository.models.accounts.Account
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.NoSermonsGroup
import unnamed.items
import unnamed.nextPageToken
import unnamed.queryRepo
import unnamed.groupId
import unnamed.Repository
import unnamed.Sermon
import unnamed.SermonListLoadErrorState
import unnamed.SermonListNoChurchState
import unnamed.SermonListState

class SermonListViewModel(private val repository: Repository, private val ioDispatcher: CoroutineDispatcher) : ViewModel() {

    /**
     * Observable object for the sermons to be displayed.
     */
    val sermonsLiveData: MutableLiveData<List<Sermon>> = MutableLiveData()
    /**
     * Replaced on every featured-group emission; while null, both loaders return at once.
     */
    private var currentGroup: Account.Group? = null
    private val sermons = mutableListOf<Sermon>()

    /**
     * Observable object for events that need to be communicated to the user.
     */
    val messageLiveData: MutableLiveData<SermonListState?> = MutableLiveData()
    /**
     * Null before the first refresh and after the last page, so fetchNextPage does nothing in
     * either case.
     */
    private var nextPageToken: String? = null
    var hasMorePages = true

    /**
     * Observable object for when data is being loaded.
     */
    val loadingLiveData = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch {
            (repository as Repo).featuredGroups.collect { featuredGroup ->
                loadingLiveData.setValue(true)
                messageLiveData.setValue(null)
                // Only the first featured group is used; an empty emission gives null and the
                // no-church state.
                currentGroup = featuredGroup.firstOrNull()?.featuredGroup?.group
                if (currentGroup == null) {
                    messageLiveData.setValue(SermonListNoChurchState)
                    sermons.clear()
                    sermonsLiveData.value = sermons
                } else {
                    refreshSermons()
                }
                loadingLiveData.setValue(false)
            }
        }
    }

    fun hasMorePages(): Boolean {
        return hasMorePages
    }

    /**
     * Query repository and emit results for the next page if one is available
     */
    suspend fun fetchNextPage() {
        val group = currentGroup ?: return
        if (nextPageToken == null) return
        val sermonPage = withContext(ioDispatcher) {
            repository.queryRepo(group.groupId, nextPageToken = nextPageToken)
        }
        this.nextPageToken = sermonPage?.nextPageToken
        // A null page, as from a failed query, clears the token and ends paging but keeps the
        // sermons already loaded.
        hasMorePages = sermonPage?.nextPageToken != null
        sermonPage?.items?.let {
            sermons.addAll(it)
            sermonsLiveData.setValue(sermons)
        }
    }

    /**
     * Query repository and emit results.
     */
    suspend fun refreshSermons() {
        val group = currentGroup ?: return
        messageLiveData.setValue(null)
        sermons.clear()
        val sermonPage = withContext(ioDispatcher) {
            repository.queryRepo(group.groupId)
        }
        if (sermonPage != null) {
            // An empty page becomes a no-sermons message, while a null page at the else branch is
            // reported as a load error.
            if (sermonPage.items.isEmpty()) {
                messageLiveData.setValue(NoSermonsGroup(group.alias))
            } else {
                sermons.addAll(sermonPage.items)
            }
        } else {
            messageLiveData.setValue(SermonListLoadErrorState(group.alias))
        }
        nextPageToken = sermonPage?.nextPageToken
        sermonsLiveData.setValue(sermons)
        hasMorePages = sermonPage?.nextPageToken != null
        // Also clears the loading flag here, so the setValue(false) in init repeats it after a
        // refresh.
        loadingLiveData.setValue(false)
    }
}
