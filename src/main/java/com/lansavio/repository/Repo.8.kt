package com.lansavio.repository

import com.lansavio.repository.database.AppDatabase
import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.models.assets.AmberAsset
import com.lansavio.repository.models.featuredgroup.FeaturedGroup
import com.lansavio.repository.models.mention.Mention
import com.lansavio.repository.models.message.conversation.Conversation
import com.lansavio.repository.network.http.Http.ResponseException
import com.lansavio.repository.network.mobileapi.dtos.FinishDirectUploadRequestDto
import com.lansavio.repository.network.mobileapi.dtos.SetConversationStatusRequestDto
import com.lansavio.repository.network.mobileapi.dtos.UpdateGroupPinRequestDto
import com.lansavio.repository.network.mobileapi.dtos.UpdateMessageRequestDto
import java.io.IOException
import unnamed.ApiResult
import unnamed.Dispatcher
import unnamed.DirectUploadInfo
import unnamed.ErrorResult
import unnamed.Failure
import unnamed.Logger
import unnamed.MissingMediaRequest
import unnamed.MobileApi
import unnamed.Repository
import unnamed.Success
import unnamed.UploadJobId
import unnamed.UploadResult
import unnamed.toAccount
import unnamed.toConversation
import unnamed.toFeaturedGroup
import unnamed.toGroup
import unnamed.toMentionDto

/**
 * Each call catches only IOException. Other exceptions reach the caller.
 */
class Repo constructor(
    private val dispatcher: Dispatcher,
    private val database: AppDatabase,
    private val mobileApi: MobileApi,
    private val apiClient: MobileApi
) : Repository {

    override suspend fun deleteRegistrationsForDevice(deviceToken: String): ApiResult<Unit> {
        return try {
            val response = mobileApi.deleteRegistrations(deviceToken)
            // A non-success status becomes a ResponseException that has a status code but no
            // message.
            if (response.isSuccessful) Success(Unit)
            else Failure(ResponseException(response.httpResponse.statusCode, null))
        } catch (exception: IOException) {
            Failure(exception)
        }
    }

    override suspend fun setConversationStatus(
        groupId: Long,
        isRead: Boolean
    ): Boolean {
        // A false result covers both a non-success status and a network error, and callers cannot
        // tell the two apart.
        return try {
            val request = SetConversationStatusRequestDto(isRead)
            val response = mobileApi.setConversationStatus(groupId, request)
            response.isSuccessful
        } catch (exception: IOException) {
            false
        }
    }

    override suspend fun <T : AmberAsset> finishDirectUpload(
        directUpload: DirectUploadInfo<T>,
        groupId: Long?,
        fileName: String,
        fileLength: Long
    ): UploadResult<T> {
        return try {
            val request = FinishDirectUploadRequestDto(
                directUpload.uploadId,
                groupId,
                fileName,
                fileLength
            )

            val response = mobileApi.finishDirectUpload(request)
            // Success here means the response carried an asset job, not a 2xx status. A 2xx reply
            // without one still becomes an ErrorResult holding its status code.
            val uploadJob = response.body?.assetJob?.let { UploadJobId(it.jobId, it.assetId) }
            when {
                uploadJob != null -> MissingMediaRequest(uploadJob)
                else -> ErrorResult(ResponseException(response.httpResponse.statusCode, null))
            }
        } catch (exception: IOException) {
            // The IOException is wrapped so the logged cause names this operation.
            val originatingException = IOException("Request failed for finishDirectUpload", exception)
            ErrorResult(originatingException)
        }
    }

    // Refreshes the cached featured group, or fetches it from the server when nothing is cached.
    override suspend fun updateFeaturedGroup() {
        val cache = database.featuredGroupDao().getFeaturedGroup()?.toFeaturedGroup()

        if (cache != null) {
            val result = getGroup(cache.group.id.toString())
            if (result is Success) {
                // The cached settingsKind is kept and only the group data is replaced. When
                // getGroup fails, the cache is left as it was.
                val featuredGroup = FeaturedGroup(result.value as Account.Group, cache.settingsKind)
                updateSettings(featuredGroup)
            }
        } else {
            try {
                val response = mobileApi.getFeaturedGroup()
                val group = response.body?.group?.toGroup()
                if (group != null)
                    // A group fetched fresh starts with a null settings kind because there are no
                    // cached settings to carry over.
                    updateSettings(FeaturedGroup(group, null))
            } catch (exception: IOException) {
                Logger.warn("Failed to update feature group settings: $exception")
            }
        }
    }

    override suspend fun getAccount(accountId: String): Account? {
        return try {
            val response = mobileApi.getAccount(accountId)
            response.body?.account?.toAccount()
        } catch (e: IOException) {
            null
        }
    }

    override suspend fun updateGroupPin(groupId: Long, isPinned: Boolean): Boolean {
        return try {
            val request = UpdateGroupPinRequestDto(isPinned)
            val response = mobileApi.updateGroupPin(groupId, request)
            response.isSuccessful
        } catch (exception: IOException) {
            false
        }
    }

    override suspend fun getConversation(conversationId: String): Conversation? {
        return try {
            val response = mobileApi.getConversation(conversationId)

            val httpCode = response.httpResponse.statusCode
            // A 400 is only logged. The method still maps whatever body came back, so a bad
            // request normally returns null like any other failure.
            if (httpCode == 400) {
                Logger.error(
                        ResponseException(
                                httpCode,
                                "Fetching conversation with id $conversationId returned bad request."
                        )
                )
            }

            response.body?.conversation?.toConversation()
        } catch (exception: IOException) {
            null
        }
    }

    override suspend fun updateMessage(
        conversationId: Long,
        cursor: Long,
        text: String?,
        imageUrl: String?,
        mentions: List<Mention>?,
        parentGroupId: Long?
    ): Boolean {
        return try {
            // A null mentions list stays null instead of becoming an empty list, so the request
            // can tell "no change" apart from "none".
            val request = UpdateMessageRequestDto(
                parentGroupId,
                text,
                mentions?.map { it.toMentionDto() },
                imageUrl
            )
            val response = mobileApi.updateMessage(
                conversationId,
                cursor,
                request
            )
            response.isSuccessful
        } catch (e: IOException) {
            false
        }
    }
}
