package com.lansavio.repository

import android.os.CancellationSignal
import com.lansavio.repository.database.AppDatabase
import com.lansavio.repository.network.http.Http
import com.lansavio.repository.network.mobileapi.dtos.AddConversationRecipientsRequestDto
import com.lansavio.repository.network.mobileapi.dtos.GetUrlPreviewResponseDto
import com.lansavio.repository.network.mobileapi.dtos.JoinGroupResponseDto
import com.lansavio.repository.network.mobileapi.dtos.LogSessionToTouchPointsRequestDto
import java.io.IOException
import unnamed.AssetDaoImpl
import unnamed.AssetQueryCallable
import unnamed.CoroutineRoomHelper
import unnamed.Failure
import unnamed.MembershipChange
import unnamed.MobileApi
import unnamed.RepoDependency
import unnamed.Repository
import unnamed.RoomQuery
import unnamed.Success
import unnamed.toGroup
import unnamed.toPreview

// Repository that wraps the mobile API and the local database.
class Repo(
    val dependency: RepoDependency,
    val appDatabase: AppDatabase,
    val mobileApi: MobileApi,
    val secondaryMobileApi: MobileApi,
) : Repository {

    override suspend fun getUrlPreview(url: String) = try {
        val response = mobileApi.getUrlPreview(url)
        if (response.isSuccessful) {
            val responseBody = response.body as GetUrlPreviewResponseDto
            Success(responseBody.preview.toPreview())
        } else {
            // A non-success status becomes a Failure carrying that status code, so callers can
            // tell HTTP errors from connection errors.
            val exception = Http.ResponseException(response.httpResponse.statusCode, null)
            Failure(exception)
        }
    } catch (e: IOException) {
        // Only IOException is turned into a Failure; any other exception reaches the caller.
        Failure(e)
    }

    override suspend fun hideConversation(conversationId: Long): Boolean {
        return try {
            // Both a non-success status and an IOException give false, so callers cannot tell them
            // apart.
            mobileApi.hideConversation(conversationId).isSuccessful
        } catch (e: IOException) {
            false
        }
    }

    override suspend fun ignoreGroupInvite(groupId: Long, inviteId: Long): Boolean {
        return try {
            mobileApi.ignoreGroupInvite(groupId, inviteId).isSuccessful
        } catch (e: IOException) {
            false
        }
    }

    override suspend fun joinGroup(groupId: String) = try {
        val response = mobileApi.joinGroup(groupId)
        if (response.isSuccessful) {
            val joinGroupResponse = response.body as JoinGroupResponseDto
            // The membership-change flag is passed through unchanged, so callers can tell whether
            // joining changed the membership kind.
            Success(
                MembershipChange(
                    joinGroupResponse.group.toGroup(),
                    joinGroupResponse.membershipKindHasChanged
                )
            )
        } else {
            val exception = Http.ResponseException(response.httpResponse.statusCode, null)
            Failure(exception)
        }
    } catch (e: IOException) {
        Failure(e)
    }

    override suspend fun loadDraftMedia(): List<Long> {
        // Reads every locally stored asset inside a transaction
        val dao = appDatabase.assetDao() as AssetDaoImpl
        // The query takes no bound arguments, which is why the argument count is 0.
        val query = RoomQuery.acquire("SELECT * FROM LocalAsset", 0)
        val cancellationSignal = CancellationSignal()
        // Passing true runs the read inside a transaction, so the rows come from one consistent
        // snapshot; the local signal here is never cancelled.
        val assets = CoroutineRoomHelper.execute(dao.database, true, cancellationSignal, AssetQueryCallable(dao, query))
        // Only asset ids are returned; an empty table gives an empty list.
        return assets.map { asset -> asset.localAsset.id }
    }

    override suspend fun logTouchPointSession(registrationId: String): Boolean {
        return try {
            val requestDto = LogSessionToTouchPointsRequestDto(registrationId)
            mobileApi.logTouchPointSession(requestDto).isSuccessful
        } catch (e: IOException) {
            false
        }
    }

    override suspend fun markAllConversationsRead(): Boolean {
        return try {
            mobileApi.markAllConversationsRead().isSuccessful
        } catch (e: IOException) {
            false
        }
    }

    override suspend fun acceptGroupInvite(groupId: Long, inviteId: Long): Boolean {
        return try {
            mobileApi.acceptGroupInvite(groupId, inviteId).isSuccessful
        } catch (e: IOException) {
            false
        }
    }

    override suspend fun markAllNotificationsRead(): Boolean {
        return try {
            mobileApi.markAllNotificationsRead().isSuccessful
        } catch (e: IOException) {
            false
        }
    }

    override suspend fun addConversationRecipients(
        conversationId: Long,
        accountIds: List<Long>
    ): Boolean {
        return try {
            // The ids are sent as given; the list is not checked here for being empty or for
            // duplicates.
            val requestDto = AddConversationRecipientsRequestDto(accountIds)
            mobileApi.addConversationRecipients(conversationId, requestDto).isSuccessful
        } catch (e: IOException) {
            false
        }
    }
}
