package com.lansavio.repository

import com.lansavio.repository.database.AppDatabase
import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.models.message.Message
import com.lansavio.repository.network.http.Http
import com.lansavio.repository.network.mobileapi.dtos.GroupSortKind
import unnamed.Dispatcher3
import unnamed.ErrorResult
import unnamed.Failure
import unnamed.MediaRequest
import unnamed.MediaResult
import unnamed.MissingMediaRequest
import unnamed.MobileApi
import unnamed.Repository
import unnamed.Success
import unnamed.toAccount
import unnamed.toAmberAsset
import unnamed.toEntity
import unnamed.toGroup
import unnamed.toMessage
import unnamed.toModel

import java.io.IOException

class Repo(
    val dispatcher: Dispatcher3,
    val database: AppDatabase,
    val mobileApi: MobileApi,
    val apiClient: MobileApi
) : Repository {

    override suspend fun getFeaturedGroups(offset: Int, limit: Int): List<Account.Group> {
        try {
            val response = mobileApi.getFeaturedGroups(offset, limit)
            // An empty list comes back both on network failure and when nothing is found. Entries
            // that don't map to a group are dropped.
            return response.body?.accounts?.mapNotNull { it.toGroup() }.orEmpty()
        } catch (e: IOException) {}
        return emptyList()
    }

    suspend fun getGroup(alias: String): Any {
        try {
            val response = mobileApi.getAccount(alias)
            val account = response.body?.account?.toAccount()
            if (account is Account.Group) {
                return Success(account)
            }
            // This also covers a successful status whose account is missing or not a group, so the
            // status code alone may not mean an error.
            return Failure(Http.ResponseException(response.response.statusCode))
        } catch (e: IOException) {
            return Failure(e)
        }
    }

    override suspend fun getGroupInvitesForCurrentUser(offset: Int, limit: Int): List<Account.Group> {
        try {
            val response = mobileApi.getGroupInvitesForCurrentUser(offset, limit)
            return response.body?.accounts?.mapNotNull { it.toGroup() }.orEmpty()
        } catch (e: IOException) {}
        return emptyList()
    }

    override suspend fun getGroupWithCacheFallback(alias: String): Account.Group? {
        val dao = database.accountDao()

        try {
            val response = mobileApi.getAccount(alias)
            val account = response.body?.account?.toAccount()
            if (account is Account.Group) {
                // Cache the fresh group before returning it, so a later network failure can still
                // serve it from the cache.
                dao.insert(account.toEntity())
                return account
            }
            // The response had no group, possibly an error status or a non-group account, so the
            // cached row is used instead.
            return dao.findAccount(alias)?.toModel() as? Account.Group
        } catch (e: IOException) {
        }

        // Network failed: read the cached account instead.
        return dao.findAccount(alias)?.toModel() as? Account.Group
    }

    override suspend fun getGroups(offset: Int, limit: Int, sort: GroupSortKind): List<Account.Group> {
        try {
            val response = mobileApi.getGroups(offset, limit, sort)
            return response.body?.accounts?.mapNotNull { it.toGroup() }.orEmpty()
        } catch (e: IOException) {}
        return emptyList()
    }

    override suspend fun getMedia(request: MediaRequest): Any {
        return try {
            val response = mobileApi.getMedia(request.assetId, request.jobId)
            if (response.isSuccessful) {
                val dto = response.body?.asset
                if (dto != null) {
                    dto.toAmberAsset()?.let { MediaResult(it) }
                        ?: ErrorResult(IllegalStateException("Amber asset is missing media"))
                } else {
                    MissingMediaRequest(request)
                }
            } else {
                ErrorResult(Http.ResponseException(response.response.statusCode, null))
            }
        } catch (e: IOException) {
            // Wrap the exception with the failing call's name, keeping the original as the cause.
            ErrorResult(IOException("Request failed for getMedia", e))
        }
    }

    override suspend fun getMessage(conversationId: Long, messageId: Long, needMentions: Boolean?): Message? {
        try {
            val response = mobileApi.getMessage(
                conversationId = conversationId,
                messageId = messageId,
                includeAccounts = needMentions
            )
            // Null means either a network failure or a response with no message.
            return response.body?.message?.toMessage()
        } catch (e: IOException) {}
        return null
    }

}
