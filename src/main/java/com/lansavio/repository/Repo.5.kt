package com.lansavio.repository

import com.lansavio.mobile.infrastructure.mention.withTransaction
import com.lansavio.repository.database.AppDatabase
import com.lansavio.repository.network.http.Http
import com.lansavio.repository.network.mobileapi.dtos.ChooseMailingListStatusRequestDto
import com.lansavio.repository.network.mobileapi.dtos.CreateCustomizeFeaturedGroupScreenTaskRequestDto
import com.lansavio.repository.network.mobileapi.dtos.CreateCustomizeFeaturedGroupScreenTaskResponseDto
import com.lansavio.repository.network.mobileapi.dtos.CreateDirectUploadResponseDto
import com.lansavio.repository.network.mobileapi.dtos.ResetPasswordRequestDto
import com.lansavio.repository.network.mobileapi.dtos.TermStatus
import com.lansavio.repository.network.mobileapi.dtos.UpdateMessageReactionRequestDto
import com.lansavio.repository.network.mobileapi.dtos.UpdateMessageReactionResponseDto

import java.io.IOException

import unnamed.AnonymousMobileApi
import unnamed.DirectUploadInfo
import unnamed.Dispatcher
import unnamed.DraftMessageStorage
import unnamed.Failure
import unnamed.MailingListApi
import unnamed.MobileApi
import unnamed.Repository
import unnamed.Result
import unnamed.Success

/**
 * Each call converts an IOException into false or a Failure. Any other exception, such as a failed
 * body cast, reaches the caller.
 */
class Repo(
    private val dispatcher: Dispatcher?,
    private val database: AppDatabase,
    private val mobileApi: MobileApi,
    private val anonymousMobileApi: AnonymousMobileApi,
    private val mailingListApi: MailingListApi,
    private val apiClient: MobileApi,
) : Repository {

    // region Notifications

    override suspend fun markAllNotificationsSeen(): Boolean {
        // A network failure and a non-success status both return false, so callers cannot tell
        // them apart.
        return try {
            mobileApi.markAllNotificationsSeen().isSuccessful
        } catch (e: IOException) {
            false
        }
    }

    override suspend fun markNotificationRead(notificationId: Long): Boolean {
        return try {
            mobileApi.markNotificationRead(notificationId).isSuccessful
        } catch (e: IOException) {
            false
        }
    }

    // endregion

    // region Groups

    override suspend fun createCustomizeChurchTabTask(
        groupId: Long,
        title: String,
        taskInstructions: String,
        previewText: String,
    ): Result<String> {
        return try {
            val request = CreateCustomizeFeaturedGroupScreenTaskRequestDto(
                taskTitle = title,
                taskInstructions = taskInstructions,
                previewText = previewText,
            )
            val response = mobileApi.createCustomizeFeaturedGroupScreenTask(groupId, request)
            if (response.isSuccessful) {
                // This assumes a successful response always carries this DTO type as its body.
                Success((response.body as CreateCustomizeFeaturedGroupScreenTaskResponseDto).taskId)
            } else {
                // A non-success response keeps only the HTTP status code. The exception gets no
                // message.
                Failure(Http.ResponseException(response.httpResponse.statusCode, null))
            }
        } catch (e: IOException) {
            return Failure(e)
        }
    }

    // endregion

    // region Messages

    override suspend fun addMessageReaction(
        conversationId: Long,
        messageId: Long,
        reaction: String,
    ): Result<Map<Long, List<TextReferenceWire>>> {
        return try {
            val updateMessageReactionRequest = UpdateMessageReactionRequestDto(reaction)
            val response =
                mobileApi.updateMessageReaction(conversationId, messageId, updateMessageReactionRequest)
            if (response.isSuccessful) {
                val responseDto = response.body as UpdateMessageReactionResponseDto
                val reactions = responseDto.reactions
                // A success with no reactions in the body yields an empty map, so callers never
                // receive null on success.
                Success(reactions?.toMap() ?: mapOf())
            } else {
                Failure(Http.ResponseException(response.httpResponse.statusCode, null))
            }
        } catch (e: IOException) {
            Failure(e)
        }
    }

    // endregion

    // region Mailing List

    override suspend fun chooseMailingListStatus(status: TermStatus, value: Boolean): Boolean {
        return try {
            val request = ChooseMailingListStatusRequestDto(status = status)
            // The flag is passed alongside the request rather than inside it. The DTO holds only
            // the status.
            mailingListApi.chooseMailingListStatus(request, value).isSuccessful
        } catch (e: IOException) {
            false
        }
    }

    // endregion

    // region Conversations

    override suspend fun removeConversationRecipient(conversationId: Long, personId: Long): Boolean {
        return try {
            mobileApi.removeConversationRecipient(conversationId, personId).isSuccessful
        } catch (e: IOException) {
            false
        }
    }

    // endregion

    // Auth

    /**
     * Requests a password reset for the account associated with the given email address.
     *
     * @param email the email associated with the account to reset the password for.
     * @return true if the reset request succeeded, otherwise false.
     */
    override suspend fun requestPasswordReset(email: String): Boolean {
        return try {
            val request = ResetPasswordRequestDto(email = email)
            anonymousMobileApi.resetPassword(request).isSuccessful
        } catch (e: IOException) {
            false
        }
    }

    // Messaging

    override suspend fun saveDraftMessage(draft: DraftMessageStorage) {
        val repo = this
        // Both writes run inside one withTransaction block so that a draft and its images are
        // stored as a single unit.
        database.withTransaction {
            repo.database.draftMessageDao().saveDraft(draft)
            // When images is null, only the draft row is written. Images are stored against the
            // draft's conversationId.
            draft.images?.let { repo.database.assetDao().insert(it, conversationId = draft.conversationId) }
        }
    }

    // endregion

    // region Files

    override suspend fun createDirectUpload(): Result<DirectUploadInfo> {
        return try {
            val result = mobileApi.createDirectUpload()
            if (result.isSuccessful) {
                val body = result.body as CreateDirectUploadResponseDto
                Success(
                    DirectUploadInfo(
                        uploadId = body.uploadId,
                        uploadUri = body.uploadUri,
                    )
                )
            } else {
                Failure(Http.ResponseException(result.httpResponse.statusCode, null))
            }
        } catch (e: IOException) {
            // Unlike the other Result methods, the IOException is wrapped with a message naming
            // this call, and the original is kept as the cause.
            Failure(IOException("Request failed for createDirectUpload", e))
        }
    }

    // endregion
}
