/*
 * Backs a home screen: on creation it starts three child jobs under viewModelScope that refresh
 * the featured group, load the current user into userProfileResult and publish draft media file
 * names. Repository calls run on ioDispatcher, and each LiveData value is set after withContext
 * returns to the launching context. Callers drive badge counts and group joins through the suspend
 * functions, which publish counts, a badge timestamp in shared preferences and join outcomes.
 */
package com.lansavio.mobile.home

import kotlinx.coroutines.flow.map
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.lansavio.repository.Repo
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppPreferences
import unnamed.AppPreferences as AppPreferencesImpl
import unnamed.Failure
import unnamed.NavHeaderState
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.Repository
import unnamed.Success

class HomeViewModel(
    private val repository: Repository,
    private val ioDispatcher: CoroutineDispatcher,
    private val userPreferences: AppPreferences
) : ViewModel() {

    /**
     * The constructor requires a Repo here; any other Repository throws ClassCastException while
     * the view model is built.
     */
    private val repo = repository as Repo

    val dynamicLinkMembership: ObservableValue<Any?> by lazy { ObservableValue() }
    val errorJoiningGroup: ObservableValue<Any?> by lazy { ObservableValue() }
    val draftMediaFileNames: ObservableValue<List<String>> by lazy { ObservableValue() }

    /**
     * Emits the featuredGroup of the first list entry, or null when the list is empty.
     */
    val featuredGroup = repo.featuredGroups.map { it.firstOrNull()?.featuredGroup }.asLiveData(viewModelScope.coroutineContext)
    val notificationCount: ObservableValue<Int> = ObservableValue()
    val messageCount: ObservableValue<Int> = ObservableValue()
    val userProfileResult: ObservableValue<NavHeaderState?> = ObservableValue()

    init {
        // One parent coroutine owns the three startup jobs
        viewModelScope.launch {
            launch(ioDispatcher) {
                repo.updateFeaturedGroup()
            }
            launch {
                fetchUserProfileInfo()
            }
            launch {
                // Only the base names are kept, so "/a/b/x.jpg" becomes "x.jpg".
                val fileNames = withContext(ioDispatcher) {
                    repo.loadDraftMedia().map { File(it).name }
                }
                draftMediaFileNames.value = fileNames
            }
        }
    }

    suspend fun fetchBadgeCounts() {
        val counts = withContext(ioDispatcher) {
            repo.getCounts()
        }
        // A null result skips the whole block, so the timestamp records only fetches that returned
        // counts.
        counts?.run {
            // Missing counts show as 0 rather than leaving an earlier badge value.
            messageCount.value = unreadMessages ?: 0
            notificationCount.value = newNotifications ?: 0
            val time = System.currentTimeMillis()
            (userPreferences as AppPreferencesImpl).sharedPreferences.edit {
                // Stored in epoch milliseconds from System.currentTimeMillis.
                putLong("LAST_BADGE_UPDATE_TIME", time)
            }
        }
    }

    private suspend fun fetchUserProfileInfo() {
        val user = withContext(ioDispatcher) {
            repo.getCurrentUser()
        }
        userProfileResult.value = user
    }

    suspend fun joinGroup(groupId: String) {
        when (val joinResult = withContext(ioDispatcher) {
            repo.joinGroup(groupId)
        }) {
            is Success -> {
                // Success publishes the repository's returned value as-is.
                dynamicLinkMembership.value = joinResult.value
            }
            is Failure -> {
                // Emit the failed group id once, then clear it
                errorJoiningGroup.value = groupId
                errorJoiningGroup.value = null
            }
        }
    }
}
