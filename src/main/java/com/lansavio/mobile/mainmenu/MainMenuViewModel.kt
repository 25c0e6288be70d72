/*
 * Backs the main menu screen by exposing repository flows as LiveData and starting fetches when it
 * is created. The pinned-group list feeds five mapped projections, and user info arrives through a
 * holder that is posted to once.
 */
package com.lansavio.mobile.mainmenu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.lansavio.repository.Repo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Failure
import unnamed.Logger
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.PinnedGroupCountsMapper
import unnamed.PinnedGroupIdsMapper
import unnamed.PinnedGroupNamesMapper
import unnamed.PinnedGroupSizesMapper
import unnamed.PinnedGroupStatesMapper
import unnamed.Repository
import unnamed.NavHeaderState as UserInfo

internal class MainMenuViewModel(
  private val repository: Repository,
  private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

  private val repo get() = repository as Repo
  /**
   * Emits null when the featured list is empty; collection runs in viewModelScope's context, so it
   * ends when the ViewModel is cleared.
   */
  @JvmField val userLiveData = repo.featuredGroups.map { it.firstOrNull()?.featuredGroup }.asLiveData(viewModelScope.coroutineContext)
  @JvmField val pinnedGroups = repo.loadPinnedGroups().asLiveData(viewModelScope.coroutineContext)

  /**
   * Each mapper recomputes its projection whenever pinnedGroups emits, and only while the
   * projection is observed.
   */
  @JvmField val pinnedGroupIds = pinnedGroups.map(PinnedGroupIdsMapper())
  @JvmField val pinnedGroupNames = pinnedGroups.map(PinnedGroupNamesMapper())
  @JvmField val pinnedGroupCounts = pinnedGroups.map(PinnedGroupCountsMapper())
  @JvmField val pinnedGroupSizes = pinnedGroups.map(PinnedGroupSizesMapper())
  @JvmField val pinnedGroupStates = pinnedGroups.map(PinnedGroupStatesMapper())
  @JvmField val userInfoHolder = ObservableValue<UserInfo>()

  init {
    // The user info loads in its own coroutine, apart from the prefetches below.
    viewModelScope.launch {
      fetchUserInfo()
    }

    // Both prefetches run as concurrent children on the IO dispatcher.
    viewModelScope.launch(ioDispatcher) {
      // Prefetch pinned group information.
      launch {
        fetchPinnedGroups()
      }

      // Prefetch featured group information.
      launch { repo.updateFeaturedGroup() }
    }
  }

  private suspend fun fetchPinnedGroups() {
    val result = repo.getPinnedGroups(6, 0)
    // The success value is discarded; only a Failure is logged.
    if (result is Failure<*>) {
      Logger.error("There was an error when requesting pinned groups: ${result.exception}")
    }
  }

  private suspend fun fetchUserInfo() {
    // postValue lets the result be delivered from any thread, not only the main thread.
    userInfoHolder.postValue(withContext(ioDispatcher) { repo.getCurrentUser() })
  }
}
