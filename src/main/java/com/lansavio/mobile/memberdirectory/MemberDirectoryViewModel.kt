package com.lansavio.mobile.memberdirectory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.lansavio.repository.models.memberdirectory.Person
import com.lansavio.repository.network.mobileapi.dtos.PersonRecordScope
import com.lansavio.repository.models.accounts.Account
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Failure
import unnamed.Repository
import unnamed.Success

/**
 * Manages the group, permissions, people and search results of the member directory.
 */
internal class MemberDirectoryViewModel(
    private val repository: Repository,
    private val ioDispatcher: CoroutineDispatcher,
    private val groupToken: String?,
    group: Account.Group?,
) : ViewModel() {

    // Paging.
    private var hasNextPage : Boolean = false
    private var endCursor : String? = null
    private var searchText : String = ""
    var people = emptyList<Any>()
    var people2 : LiveData<PagingData<Person>>? = null

    lateinit var group: Account.Group

    // "Live" data to bind to the UI.
    val searchResults = MutableLiveData<List<Any>>()
    val permissionDenied = MutableLiveData(false)
    val groupNotFound = MutableLiveData(false)
    val peopleLoaded = MutableLiveData(false)

    init {
        require(group != null || groupToken != null) { "Either a group or a group token must be specified." }
        group?.let { this.group = it }
        viewModelScope.launch {
            loadPeople()
        }
    }

    /**
     * Loads the people for the given group.
     */
    private suspend fun loadPeople() {
        if (!ensurePermission(groupToken)) {
            return
        }
        val groupId = group.id
        people2 = repository.getPeople(groupId).asLiveData().cachedIn(this)
        peopleLoaded.value = true
    }

    /**
     * Called when the group is loaded. A false result means the current user does not have
     * permission to view the group members, and loading should be canceled.
     */
    fun updatePermission(group: Account.Group): Boolean {
        // A null availableActions counts as denied.
        val result = (group.availableActions?.seeMembers == true)
        if (!result) {
            permissionDenied.value = true
        }
        return result
    }

    /**
     * Gets the group and then verifies its permissions. Either the group or [groupToken] must
     * be specified.
     *
     * @return True if the group's people should be loaded; false otherwise.
     */
    suspend fun ensurePermission(groupToken: String?): Boolean {
        // A group given to the constructor is not fetched again; only its permission is checked.
        if (this::group.isInitialized) {
            return updatePermission(group)
        }
        // Reached only when no group was passed in, so the init check means a call from loadPeople
        // always has a non-null token.
        group = withContext(ioDispatcher) {
            repository.getGroupWithCacheFallback(groupToken!!)
        } ?: return groupNotFound.let {
            it.value = true
            false
        }
        return updatePermission(group)
    }

    /**
     * Fetches the next page of search results, or starts a new search when [query] is not null.
     */
    suspend fun fetchSearchResults(query: String?) {
        // Cleared first so a failed call leaves no stale next page.
        hasNextPage = false
        // A new query clears accumulated results and the cursor; a null query appends the page
        // after endCursor, e.g. two calls give 50 people.
        if (query != null) {
            searchText = query
            people = emptyList()
            endCursor = null
        }
        val searchCallResult = withContext(ioDispatcher) {
            repository.searchGroupMembers(
                groupId = group.id,
                query = searchText,
                scope = PersonRecordScope.all,
                cursor = endCursor,
                limit = 25,
            )
        }
        when (searchCallResult) {
            is Success -> {
                // A null end cursor marks the last page.
                hasNextPage = (searchCallResult.value.next != null)
                people = people + searchCallResult.value.people
                endCursor = searchCallResult.value.next
            }
            is Failure -> return
        }
        searchResults.value = people
    }
}
