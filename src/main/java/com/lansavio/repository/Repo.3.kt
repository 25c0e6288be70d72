package com.lansavio.repository

import com.lansavio.repository.database.AppDatabase
import com.lansavio.repository.infrastructure.exceptions.ForbiddenException
import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.network.http.Http.ResponseException
import java.io.IOException
import unnamed.ApiResponse
import unnamed.Dispatcher3
import unnamed.Failure
import unnamed.MobileApi
import unnamed.Repository
import unnamed.SermonPage
import unnamed.Success
import unnamed.toGroup
import unnamed.toMessage
import unnamed.toNotification
import unnamed.toPerson
import unnamed.toReactionMap
import unnamed.toSermon

class Repo private constructor(
    private val dispatcher: Dispatcher3,

    private val database: AppDatabase,

    private val mobileApi: MobileApi,

    private val apiClient: MobileApi,
) : Repository {

    override suspend fun getMessageReactions(conversationId: Long, messageId: Long): ApiResponse<Map<Int, List<Long>>> {
        return try {
            val response = mobileApi.getMessageReactions(conversationId, messageId)
            if (response.isSuccessful) {
                // A null reactions field gives an empty map.
                Success(response.body!!.reactions?.toReactionMap() ?: mapOf())
            } else {
                Failure(ResponseException(response.raw.code, null))
            }
        } catch (e: IOException) {
            Failure(e)
        }
    }

    override suspend fun getMessages(
        conversationId: Long,
        sinceId: Long?,
        high: Int,
        low: Int,
        mid: Boolean
    ): List<Message> {
        // An IOException, a null body and null messages all give an empty list, which looks the
        // same as having no messages.
        return try {
            mobileApi.getMessages(conversationId, sinceId, high, low, mid)
                .body?.messages?.map { it.toMessage() }
                ?: emptyList()
        } catch (e: IOException) {
            emptyList()
        }
    }

    override suspend fun getNotifications(retryCount: Int, maxResults: Int): ApiResponse<List<Notification>> {
        return try {
            val response = mobileApi.getNotifications(retryCount, maxResults)
            val body = response.body
            // A successful status with a null body is reported as a Failure carrying that success
            // code.
            if (response.isSuccessful && body != null) {
                Success(body.notifications.map { it.toNotification() })
            } else {
                Failure(ResponseException(response.raw.code, null))
            }
        } catch (e: IOException) {
            Failure(e)
        }
    }

    override suspend fun getPersonRecord(signature: String?, profileId: String?): ApiResponse<Any> {
        return try {
            val response = mobileApi.getPersonRecord(signature, profileId)
            if (response.isSuccessful) {
                Success(response.body!!.person.toPerson())
            } else if (response.raw.code == 403) {
                Failure(ForbiddenException())
            } else {
                Failure(ResponseException(response.raw.code, null))
            }
        } catch (e: IOException) {
            Failure(e)
        }
    }

    override suspend fun getPinnedGroups(sidebarNavType: Int, offset: Int): ApiResponse<List<Account.Group>> {
        return try {
            val response = mobileApi.getPinnedGroups(sidebarNavType, offset)
            val body = response.body
                ?: return Failure(IOException("An empty response body was encountered: $response"))
            // Accounts that toGroup maps to null are dropped, so fewer groups than accounts may be
            // stored and returned.
            val groups = body.accounts.mapNotNull { it.toGroup() }
            // Store the pinned groups locally before handing them back.
            database.pinnedGroupsDao().insert(groups)
            Success(groups)
        } catch (e: IOException) {
            Failure(e)
        }
    }

    override suspend fun getSermonsInSeries(
        accountSymbol: Long,
        position: String?,
        newDiffProcessor: String?,
        offset: Int?
    ): SermonPage? {
        // Returns null on an IOException or a null body.
        return try {
            val response = mobileApi.getSermonsInGroupSeries(accountSymbol, position, newDiffProcessor, offset)
            response.body?.let {
                val list = it.sermons.map {
                    it.toSermon(accountSymbol)
                }
                SermonPage(list, it.next)
            }
        } catch (e: IOException) {
            null
        }
    }

    override suspend fun getSingleSignInToken(): ApiResponse<String> {
        return try {
            val response = mobileApi.getCurrentUserSingleUseSignInToken()
            // A successful response with no body or no identityToken still becomes a Failure,
            // carrying whatever status code came back (for example 200).
            response.body?.identityToken?.let { Success(it) }
                ?: Failure(ResponseException(response.raw.code, null))
        } catch (e: Throwable) {
            Failure(e)
        }
    }

    override suspend fun getUrlFromShortLink(filePath: String?): ApiResponse<String> {
        return try {
            val response = mobileApi.getShortLinkInfo(filePath)
            if (response.isSuccessful) {
                Success(response.body!!.fullUrl)
            } else {
                Failure(ResponseException(response.raw.code, null))
            }
        } catch (e: IOException) {
            Failure(e)
        }
    }
}
