package com.lansavio.repository

import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.network.http.Http
import com.lansavio.repository.network.mobileapi.dtos.CreateFeedbackRecordRequestDto
import com.lansavio.repository.network.mobileapi.dtos.CreateOrEditRegistrationForDeviceRequestDto
import com.lansavio.repository.network.mobileapi.dtos.GroupSearchScope
import com.lansavio.repository.network.mobileapi.dtos.OperatingSystem
import com.lansavio.repository.network.mobileapi.dtos.PersonRecordScope
import com.lansavio.repository.network.mobileapi.dtos.UserSearchScope
import java.io.IOException
import unnamed.Dispatcher3
import unnamed.Failure
import unnamed.MobileApi
import unnamed.PersonRecordPage
import unnamed.Repository
import unnamed.Result
import unnamed.Success
import unnamed.toGroup
import unnamed.toPerson
import unnamed.toUser

/**
 * Every call below catches only IOException, so other exceptions from the API or the mapping
 * functions reach the caller.
 */
class Repo internal constructor(
  private val dispatcher: Dispatcher3,
  private val mobileApi: MobileApi,
  private val apiClient: MobileApi
) : Repository {

    // region Devices

    override suspend fun createRegistrationForDevice(
      deviceId: String,
      model: String,
      name: String,
      notificationToken: String,
      osVersion: String,
      appVersion: String
    ): String? {
        val dto = CreateOrEditRegistrationForDeviceRequestDto(
          model = model,
          name = name,
          operatingSystem = OperatingSystem.android,
          operatingSystemVersion = osVersion,
          registrationToken = notificationToken,
          appVersion = appVersion
        )

        return try {
            // A missing body and a transport failure both return null, so callers cannot tell them
            // apart.
            mobileApi.createRegistrationForDevice(deviceId, dto).body?.registrationId
        } catch (ex: IOException) {
            null
        }
    }

    override suspend fun deleteDevice(deviceId: String): Result<Any> {
        return try {
            val response = mobileApi.deleteDevice(deviceId)
            when {
                // Non-success statuses become Failure with the HTTP status code.
                response.isSuccessful -> Success(Unit)
                else -> Failure(Http.ResponseException(response.httpResponse.statusCode, null))
            }
        } catch (ex: IOException) {
            Failure(ex)
        }
    }

    // endregion

    // region Groups

    override suspend fun searchGroups(
      query: String,
      scope: GroupSearchScope,
      offset: Int,
      limit: Int
    ): List<Account.Group> {
        return try {
            val response = mobileApi.searchGroups(query, scope, offset, limit)
            // Entries whose toGroup() yields null are dropped. A missing body, a missing list and
            // an IOException all give an empty list, which looks the same as no matches.
            response.body?.groups?.mapNotNull { it.toGroup() } ?: emptyList()
        } catch (ex: IOException) {
            emptyList()
        }
    }

    // endregion

    // region Messages

    override suspend fun deleteMessage(conversationId: Long, messageId: Long): Boolean {
        return try {
            // A non-success status and a transport failure both give false.
            mobileApi.deleteMessage(conversationId, messageId).isSuccessful
        } catch (ex: IOException) {
            false
        }
    }

    override suspend fun deleteMessageReaction(
      conversationId: Long,
      messageId: Long,
      reaction: String
    ): Result<Map<String?, Int?>> {
        return try {
            val response = mobileApi.deleteMessageReaction(conversationId, messageId, reaction)
            when {
                response.isSuccessful -> {
                    // A successful response must carry a body; a null one throws
                    // NullPointerException, which the IOException handler does not catch. A null
                    // reactions field becomes an empty map.
                    val reactions = response.body!!.reactions?.toMap() ?: emptyMap()
                    Success(reactions)
                }
                else -> Failure(Http.ResponseException(response.httpResponse.statusCode, null))
            }
        } catch (ex: IOException) {
            Failure(ex)
        }
    }

    // endregion

    // region People

    override suspend fun searchPersonRecords(
      groupId: Long,
      query: String?,
      scope: PersonRecordScope,
      cursor: String?,
      limit: Int?
    ): Result<PersonRecordPage> {
        return try {
            val response = mobileApi.searchPersonRecords(groupId, query, scope, cursor, limit)
            when {
                response.isSuccessful -> {
                    // As with reactions, a successful response without a body throws here rather
                    // than returning Failure.
                    val responseBody = response.body!!
                    val people = responseBody.people.map { it.toPerson() }
                    // The cursor from the response goes into the page unchanged, including null.
                    val nextCursor = responseBody.next
                    Success(PersonRecordPage(people, nextCursor))
                }
                else -> Failure(Http.ResponseException(response.httpResponse.statusCode, null))
            }
        } catch (ex: IOException) {
            Failure(ex)
        }
    }

    // endregion

    // region Users

    override suspend fun searchUsers(
      query: String?,
      scope: UserSearchScope,
      includeInactive: Boolean,
      offset: Int,
      limit: Int
    ): List<Account.User> {
        return try {
            val response = mobileApi.searchUsers(query, scope, includeInactive, offset, limit)
            // Entries whose toUser() yields null are dropped, and failures return an empty list
            // just as in searchGroups.
            response.body?.users?.mapNotNull { it.toUser() } ?: emptyList()
        } catch (ex: IOException) {
            emptyList()
        }
    }

    // endregion

    // region Feedback

    override suspend fun sendFeedback(
      message: String,
      uniqueId: String,
      screenshots: List<String>
    ): Boolean {
        return try {
            val request = CreateFeedbackRecordRequestDto(message = message, id = uniqueId, screenshots = screenshots)
            mobileApi.sendFeedback(request).isSuccessful
        } catch (ex: IOException) {
            false
        }
    }

    // endregion

}
