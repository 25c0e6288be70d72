/*
 * Launches repo.getCurrentUserRecordFromNetwork in a new coroutine of the receiver scope and
 * returns that Job.
 */
package com.lansavio.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchCurrentUserPersonRecord(repo: Repo, requestId: Long, personId: Long?) = launch {
    repo.getCurrentUserRecordFromNetwork(requestId, personId)
}
