package com.lansavio.repository

import com.lansavio.repository.infrastructure.exceptions.ConversationNotFoundException
import com.lansavio.repository.infrastructure.exceptions.ConversationUnknownTypeException
import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.models.featuredgroup.FeaturedGroup
import com.lansavio.repository.models.message.conversation.Conversation
import com.lansavio.repository.network.http.Http
import com.lansavio.repository.network.mobileapi.dtos.GetConversationByRecipientsRequestDto
import com.lansavio.repository.network.mobileapi.dtos.GetConversationByRecipientsResponseDto
import com.lansavio.repository.network.mobileapi.dtos.GetConversationRecipientsResponseDto
import com.lansavio.repository.network.mobileapi.dtos.GetConversationRecipientsWithPresenceResponseDto
import com.lansavio.repository.network.mobileapi.dtos.GetFeaturedGroupScreenSettingsResponseDto
import com.lansavio.repository.network.mobileapi.dtos.UpdateRegistrationAndDeviceRequestDto

import java.io.IOException

import unnamed.Logger3
import unnamed.MobileApi
import unnamed.RecipientWithPresence
import unnamed.Repository
import unnamed.Result
import unnamed.Storage
import unnamed.UserPresence
import unnamed.toAccount
import unnamed.toConversation
import unnamed.toSettingsKind
import unnamed.toUser

/**
 * updatePassivePresence goes through apiClient; every other call here goes through mobileApi.
 */
class Repo(
    @JvmField val storage: Storage,
    @JvmField val mobileApi: MobileApi,
    @JvmField val apiClient: MobileApi
) : Repository {

    /**
     * Resolves the conversation for a group by sending groupId with personId left null. Only
     * IOException becomes a Failure; any other exception reaches the caller.
     */
    override suspend fun getConversationByGroup(groupId: Long): Result<Conversation> {
        return try {
            val result = mobileApi.getConversationByRecipients(
                GetConversationByRecipientsRequestDto(
                    personId = null,
                    groupId = groupId
                )
            )

            if (result.isSuccessful) {
                // The body is force-unwrapped and cast, so a successful response without a
                // conversation body throws instead of returning a Failure.
                val responseDto = result.body!! as GetConversationByRecipientsResponseDto
                val conversation = responseDto.conversation.toConversation()
                // toConversation gives null for a conversation type it cannot map, which is
                // reported apart from "not found".
                if (conversation == null) {
                    Result.Failure(
                        ConversationUnknownTypeException("The conversation type is unknown.")
                    )
                } else {
                    Result.Success(conversation)
                }
            } else if (result.response.code == 404) {
                // A 404 means no conversation exists yet, so callers can tell that apart from
                // other HTTP errors.
                Result.Failure(ConversationNotFoundException("A conversation hasn't been started."))
            } else {
                // Any other status keeps only its code; the response body is dropped.
                Result.Failure(Http.ResponseException(result.response.code, null))
            }
        } catch (ex: IOException) {
            Result.Failure<Conversation>(ex)
        }
    }

    /**
     * Returns false for both a non-success status and a network failure, so callers cannot tell
     * them apart.
     */
    override suspend fun updatePassivePresence(): Boolean {
        return try {
            apiClient.updatePassivePresence().isSuccessful
        } catch (_: IOException) {
            false
        }
    }

    /**
     * Same flow as getConversationByGroup, but keyed by person with groupId left null.
     */
    override suspend fun getConversationByPerson(personId: Long): Result<Conversation> {
        return try {
            val result = mobileApi.getConversationByRecipients(
                GetConversationByRecipientsRequestDto(
                    personId = personId,
                    groupId = null
                )
            )

            if (result.isSuccessful) {
                val responseDto = result.body!! as GetConversationByRecipientsResponseDto
                val conversation = responseDto.conversation.toConversation()
                if (conversation == null) {
                    Result.Failure(
                        ConversationUnknownTypeException("The conversation type is unknown.")
                    )
                } else {

                    Result.Success(conversation)
                }
            } else if (result.response.code == 404) {
                Result.Failure(ConversationNotFoundException("A conversation hasn't been started."))
            } else {
                Result.Failure(Http.ResponseException(result.response.code, null))
            }

        } catch (ex: IOException) {
            Result.Failure<Conversation>(ex)
        }
    }

    override suspend fun updateRegistrationForDevice(
        registrationId: String,
        deviceGuid: String,
        deviceName: String,
        registrationToken: String,
        operatingSystemVersion: String,
        applicationVersion: String
    ): Result<Unit> {

        return try {
            val registrationResult = mobileApi.updateRegistrationAndDevice(
                registrationId = registrationId,
                deviceGuid = deviceGuid,
                updateRegistrationAndDeviceRequest = UpdateRegistrationAndDeviceRequestDto(
                    deviceName = deviceName,
                    operatingSystemVersion = operatingSystemVersion,
                    registrationToken = registrationToken,
                    applicationVersion = applicationVersion
                )
            )

            if (registrationResult.isSuccessful) {
                Result.Success(Unit)
            } else {
                // A non-success status becomes a ResponseException carrying only the status code.
                Result.Failure(Http.ResponseException(registrationResult.response.code, null))
            }
        } catch (ex: IOException) {
            Result.Failure<Unit>(ex)
        }
    }

    /**
     * maxRecipients is sent as skip and pageSize as take. The status code is not checked.
     */
    override suspend fun getConversationRecipients(
        conversationId: Long,
        maxRecipients: Int?,
        pageSize: Int?
    ): List<Account.User> {
        return try {
            val response = mobileApi
                .getConversationRecipients(
                    conversationId = conversationId,
                    skip = maxRecipients,
                    take = pageSize
                )
            // A missing body yields an empty list, and users that toUser maps to null are dropped.
            // A network failure also yields an empty list.
            val responseDto = response.body as GetConversationRecipientsResponseDto?

            val users = responseDto
                ?.recipients
                ?.mapNotNull { accountDto -> accountDto.toUser() }
                .orEmpty()

            users
        } catch (_: IOException) {
            emptyList()
        }
    }

    /**
     * Failures are only logged, never rethrown, so callers get no signal that the settings were
     * not refreshed.
     */
    suspend fun updateSettings(featuredGroup: FeaturedGroup) {
        try {
            val featuredGroupScreeSettingsDto = mobileApi.getFeaturedGroupScreenSettings(
                featuredGroupId = featuredGroup.group.id
            )

            if (featuredGroupScreeSettingsDto.isSuccessful) {
                val featuredGroupScreeSettings =
                    featuredGroupScreeSettingsDto.body as GetFeaturedGroupScreenSettingsResponseDto?
                val settingsKind = featuredGroupScreeSettings?.let { settings ->
                    settings.settings?.toSettingsKind()
                }
                // The group is saved even when settingsKind is null, whether the body or its
                // settings are missing.
                saveFeaturedGroup(featuredGroup.group, settingsKind)
            } else {
                Logger3.instance.log("Fetching featured group settings failed\nResponse: $featuredGroupScreeSettingsDto")
            }
        } catch (ex: IOException) {
            Logger3.instance.log("Failed to update feature group settings: $ex")
        }
    }

    override suspend fun getConversationRecipientsWithPresence(conversationId: Long): List<RecipientWithPresence> {
        try {
            val result = mobileApi.getConversationRecipientsWithPresence(
                conversationId = conversationId
            )

            // A missing body or recipients list yields an empty list. Each account is cast to
            // Account.User, so a recipient of another account kind throws.
            val response = result.body as GetConversationRecipientsWithPresenceResponseDto?
            return response?.recipients?.map { recipient ->
                val group = recipient.account.toAccount() as Account.User
                val presence = recipient.presence
                val userPresence = UserPresence(
                    status = presence.status,
                    lastActive = presence.lastActive,
                    lastSeen = presence.lastSeen
                )
                RecipientWithPresence(
                    user = group,
                    presence = userPresence
                )
            } ?: emptyList()


        } catch (_: IOException) {
            return emptyList()
        }
    }

}
