package com.lansavio.repository

import com.lansavio.repository.models.assets.AmberAsset
import com.lansavio.repository.models.message.conversation.Conversation
import com.lansavio.repository.network.http.Http.ResponseException
import com.lansavio.repository.network.mobileapi.dtos.GetCountsResponseDto
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.AppPreferences
import unnamed.AppPreferencesImpl
import unnamed.AssetUploadApi
import unnamed.Either
import unnamed.Failure
import unnamed.MobileApi
import unnamed.NavHeaderState
import unnamed.Repository
import unnamed.Success
import unnamed.toConversation
import unnamed.toImageSetOrNull
import java.io.IOException
import java.io.InputStream

class Repo(
    private val dispatcher: AppPreferences,
    private val apiClient: MobileApi,
    private val mobileApi: MobileApi,
    private val assetMobileApi: AssetUploadApi
) : Repository {
    override suspend fun uploadAsset(
        asset: InputStream,
        contentType: String,
        conversationRemoteId: Long
    ): AmberAsset.ImageSet? {
        // Only IOException is caught; any other exception still propagates after the stream is
        // closed.
        return try {
            val mime = contentType.toMediaType()
            // The whole stream is read into memory before the request is built.
            val bytes = asset.readBytes()
            val requestBody = bytes.toRequestBody(mime)

            val response = assetMobileApi.uploadAsset(
                requestBody,
                conversationRemoteId
            )

            // A missing body or an asset that toImageSetOrNull rejects yields null, same as a
            // network failure.
            response.body()?.asset?.toImageSetOrNull()
        } catch (e: IOException) {
            null
        } finally {
            // Runs on success, on a caught IOException and on any other exception, so the caller's
            // stream is always closed here and must not be reused.
            asset.close()
        }
    }

    override suspend fun getConversationVideoChatUrl(
        otherUserId: Long
    ): String? {
        return try {
            val response = mobileApi.getConversationVideoChatUrl(
                otherUserId
            )

            response.body()?.chatUrl
        } catch (e: IOException) {
            null
        }
    }

    override suspend fun uploadFeedbackAsset(
        asset: InputStream,
        contentType: String
    ): AmberAsset.ImageSet? {
        return try {
            val mime = contentType.toMediaType()
            val bytes = asset.readBytes()
            val requestBody = bytes.toRequestBody(mime)

            val response = assetMobileApi.uploadFeedbackAsset(
                requestBody
            )

            response.body()?.asset?.toImageSetOrNull()
        } catch (e: IOException) {
            null
        } finally {
            asset.close()
        }
    }

    override suspend fun getConversations(
        offset: Int,
        limit: Int
    ): Either<Throwable, List<Conversation>> {
        return try {
            val response = mobileApi.getConversations(offset, limit)
            if (response.isSuccessful) {
                val conversations = response.body()!!.conversations
                // Entries that toConversation maps to null are dropped, so the list can be shorter
                // than limit.
                val all = conversations.mapNotNull { it.toConversation() }

                Success(all)
            } else {
                // A non-success status becomes a Failure carrying its code with no message.
                Failure(ResponseException(response.code(), null))
            }
        } catch (e: IOException) {
            Failure(e)
        }
    }

    // ===== Me
    override suspend fun getCounts(): GetCountsResponseDto? {
        return try {
            mobileApi.getCounts().body()
        } catch (e: IOException) {
            null
        }
    }

    override suspend fun getCurrentUser(): NavHeaderState {
        return try {
            mobileApi.getCurrentUser()
                .body()?.currentUser?.let {
                    NavHeaderState(
                        alias = it.alias,
                        email = it.email,
                        avatarUrl = it.avatarUrl,
                        avatarUrlSmall = it.avatarUrlSmall,
                        serializedToken = it.token,
                        isBanned = it.isBanned ?: false
                    )
                }?.also {
                    // Cache the fetched user so it can be served when the network is unavailable
                    val aliasEditor = (dispatcher as AppPreferencesImpl).sharedPreferences.edit()
                    // Only alias, email, avatar URL and ban flag are cached; the small avatar URL
                    // and token are not.
                    aliasEditor.putString("CURRENT_USER_ALIAS", it.alias)
                    aliasEditor.apply()

                    val emailEditor = (dispatcher as AppPreferencesImpl).sharedPreferences.edit()
                    emailEditor.putString("CURRENT_USER_EMAIL", it.email)
                    emailEditor.apply()

                    val avatarUrlEditor = (dispatcher as AppPreferencesImpl).sharedPreferences.edit()
                    avatarUrlEditor.putString("CURRENT_USER_AVATAR_URL", it.avatarUrl)
                    avatarUrlEditor.apply()

                    val isBannedEditor = (dispatcher as AppPreferencesImpl).sharedPreferences.edit()
                    isBannedEditor.putBoolean("CURRENT_USER_IS_BANNED", it.isBanned)
                    isBannedEditor.apply()
                } ?: getCachedCurrentUserInfo()
        } catch (e: IOException) {
            // Network failures also fall back to the cached user.
            getCachedCurrentUserInfo()
        }
    }
}
