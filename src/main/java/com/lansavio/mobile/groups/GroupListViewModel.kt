/*
 * Keeps groups and group invites in a map keyed by id and publishes its values through groupsState
 * after each change. refresh runs once on creation and reloads the first page, and
 * fetchNextPageUserGroups appends later pages from pageOffset. The invite and pin methods call the
 * repository on ioDispatcher, then patch or drop a single entry. The pending sets skip a second
 * request for the same invite or group while one is running.
 */
package com.lansavio.mobile.groups

import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.network.mobileapi.dtos.GroupSortKind
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.Repository
import androidx.lifecycle.ViewModel as TagCache
import androidx.lifecycle.viewModelScope
import unnamed.copy

internal class GroupListViewModel(
    private val repository: Repository,
    private val ioDispatcher: CoroutineDispatcher,
) : TagCache() {

    /**
     * Count of groups loaded so far and the offset of the next page, so after two full pages it is
     * 50.
     */
    var pageOffset = 0
    /**
     * True only when the last page held exactly 25 groups; a short or empty page ends paging.
     */
    var hasMorePages = false

    val groupsState = ObservableValue<List<Account.Group>>()
    /**
     * The linked map fixes the order of the published list, and putting an existing id replaces
     * its value without moving it.
     */
    private val groupsById = linkedMapOf<Long, Account.Group>()
    private val pendingPinUpdates = mutableSetOf<Long>()
    private val pendingInviteActions = mutableSetOf<Long>()

    init {
        viewModelScope.launch {
            refresh()
        }
    }

    suspend fun refresh() {
        coroutineScope {
            pageOffset = 0
            groupsById.clear()
            // Both first-page requests run at once; coroutineScope waits for both and cancels the
            // other if one fails.
            val invitesDeferred = async(ioDispatcher) {
                repository.getGroupInvitesForCurrentUser(limit = 25, offset = 0)
            }
            val groupsDeferred = async(ioDispatcher) {
                repository.getGroups(limit = 25, offset = 0, sort = GroupSortKind.frecency)
            }
            val groups = groupsDeferred.await()
            pageOffset += groups.size
            hasMorePages = groups.size == 25
            // Groups follow invites, so when an id is in both, associateBy keeps the group's value
            // while the id keeps the invite's place in the order.
            val invites = invitesDeferred.await()
            (invites + groups)
                .associateBy { it.id }
                .let { groupsById.putAll(it) }
            groupsState.value = groupsById.values.toList()
        }
    }

    suspend fun acceptInvite(groupId: Long, inviteId: Long) {
        val group = groupsById[groupId]
        val invite = group?.invite
        // Returns early while the same invite is in flight or when the group has no invite.
        if (inviteId in pendingInviteActions || invite == null) return
        pendingInviteActions += inviteId
        val accepted = withContext(ioDispatcher) {
            repository.acceptGroupInvite(groupId, inviteId)
        }
        if (accepted) {
            // The map is read again after the suspension because it may have been cleared or
            // changed meanwhile; an entry that is gone stays gone.
            groupsById[groupId]?.let { existingGroup ->
                groupsById[groupId] = existingGroup.copy(invite = null)
                groupsState.value = groupsById.values.toList()
            }
        }
        pendingInviteActions -= inviteId
    }

    suspend fun fetchNextPageUserGroups() {
        val groups = withContext(ioDispatcher) {
            repository.getGroups(
                limit = 25,
                offset = pageOffset,
                sort = GroupSortKind.frecency,
            )
        }
        // Ids already loaded take the newer data in their old position, and new ids go to the end.
        groupsById.putAll(groups.associateBy { it.id })
        pageOffset += groups.size
        hasMorePages = groups.size == 25
        groupsState.value = groupsById.values.toList()
    }

    suspend fun ignoreInvite(groupId: Long, inviteId: Long) {
        val group = groupsById[groupId]
        val invite = group?.invite
        if (inviteId in pendingInviteActions || invite == null) return
        pendingInviteActions += inviteId
        val ignored = withContext(ioDispatcher) {
            repository.ignoreGroupInvite(groupId, inviteId)
        }
        if (ignored) {
            // Ignoring an invite drops the whole entry from the list.
            groupsById.remove(groupId)
            groupsState.value = groupsById.values.toList()
        }
        pendingInviteActions -= inviteId
    }

    suspend fun updateGroupPin(groupId: Long, pinned: Boolean) {
        val group = groupsById[groupId] ?: return
        // A missing pin state counts as not pinned
        if (groupId in pendingPinUpdates || (group.isPinned ?: false) == pinned) return
        // Keyed by group id, so only one pin change per group runs at a time.
        pendingPinUpdates += groupId
        val updated = withContext(ioDispatcher) {
            repository.updateGroupPin(groupId, pinned)
        }
        if (updated) {
            groupsById[groupId]?.let { existingGroup ->
                groupsById[groupId] = existingGroup.copy(isPinned = pinned)
                groupsState.value = groupsById.values.toList()
            }
        }
        pendingPinUpdates -= groupId
    }
}
