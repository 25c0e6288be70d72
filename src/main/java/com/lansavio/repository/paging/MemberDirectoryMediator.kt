/*
 * Fills the local member list of one group from the remote people endpoint, one page per call, for
 * the paging library. REFRESH fetches a first page and APPEND resumes from the token the previous
 * load stored; PREPEND never loads. Each page's token, people and group links are written in one
 * transaction. Network failures and unsuccessful responses become Error results.
 */
package com.lansavio.repository.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.withTransaction
import com.lansavio.repository.database.AppDatabase
import com.lansavio.repository.database.entities.memberdirectory.PersonWrapper
import com.lansavio.repository.network.http.Http
import java.io.IOException
import unnamed.GroupToPerson
import unnamed.GroupUpsert
import unnamed.MobileApi
import timber.log.Timber

@OptIn(ExperimentalPagingApi::class)
internal class MemberDirectoryMediator(
    private val database: AppDatabase,
    private val mobileApi: MobileApi,
    private val groupId: Long,
) : RemoteMediator<Int, PersonWrapper>() {
    private val memberDirectoryDao = database.memberDirectoryDao()

    override suspend fun load(loadType: LoadType, state: PagingState<Int, PersonWrapper>): MediatorResult {
        Timber.d("Loading people: $loadType")
        try {
            // REFRESH sends no token and so starts from the beginning.
            val pageToken = when (loadType) {
                LoadType.REFRESH -> null
                // The list only grows at its end, so there is never anything to load before the
                // first item.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                // The stored key of this group holds the token of the next page; none means the end was reached.
                LoadType.APPEND -> {
                    database.withTransaction {
                        memberDirectoryDao.getPageInfo(groupId)
                    }.nextPageToken ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
            }

            // A refresh uses the larger initial size, for example 60 rows against later pages of
            // 20 with default config.
            val pageSize = if (loadType == LoadType.REFRESH) {
                state.config.initialLoadSize
            } else {
                state.config.pageSize
            }
            val response = mobileApi.getGroupPeople(groupId, pageToken, pageSize)
            if (response.isSuccessful) {
                val body = response.body()!!
                database.withTransaction {
                    // Old rows are dropped only on refresh, inside the same transaction as the new
                    // page, so readers never see an empty list in between.
                    if (loadType == LoadType.REFRESH) {
                        memberDirectoryDao.deleteFeaturedGroups()
                        memberDirectoryDao.deletePostGroups()
                    }
                    // The next token stored here is what the following APPEND reads; a null token
                    // marks the last page.
                    memberDirectoryDao.upsertGroup(GroupUpsert(body.next, groupId))
                    memberDirectoryDao.upsertContacts(body.people)
                    memberDirectoryDao.upsertPersonGroups(body.people.map {
                        GroupToPerson(
                            it.id,
                            groupId,
                        )
                    })
                }
                return MediatorResult.Success(endOfPaginationReached = body.next == null)
            } else {
                return MediatorResult.Error(Http.ResponseException(response.code(), null))
            }
        } catch (ex: IOException) {
            return MediatorResult.Error(ex)
        }
    }
}
