package com.lansavio.repository

import androidx.room.withTransaction
import com.lansavio.repository.database.AppDatabase
import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.models.featuredgroup.FeaturedGroup
import com.lansavio.repository.models.featuredgroup.settings.SettingsKind
import com.lansavio.repository.models.memberdirectory.interaction.InteractionKind
import com.lansavio.repository.models.mention.Mention
import com.lansavio.repository.network.mobileapi.dtos.ConversationKind
import com.lansavio.repository.network.mobileapi.dtos.CreateFirstMessageInConversationRequestDto
import com.lansavio.repository.network.mobileapi.dtos.CreateMessageRequestDto
import com.lansavio.repository.network.mobileapi.dtos.CreatePersonInteractionRequestDto
import com.lansavio.repository.network.mobileapi.dtos.GroupSearchScope
import com.lansavio.repository.network.mobileapi.dtos.InteractionKind as KInteractionKind
import com.lansavio.repository.network.mobileapi.dtos.MessageKind
import com.lansavio.repository.network.mobileapi.dtos.UserSearchScope
import unnamed.AccountMapper
import unnamed.FilesRepository
import unnamed.FirstMessageIds
import unnamed.MobileApi
import unnamed.Repository
import unnamed.toMentionDto

import java.io.IOException

class Repo(
    val filesRepo: FilesRepository,
    val database: AppDatabase,
    val mobileApi: MobileApi,
    val secondaryMobileApi: MobileApi,
) : Repository {

    suspend fun searchAccounts(
        query: String?,
        groupSearchScope: GroupSearchScope,
        userSearchScope: UserSearchScope,
        onlyIncludeChurchMembers: Boolean,
        offset: Int,
        limit: Int,
    ): List<Account> =
        try {
            // A missing body (error response) or missing account list gives an empty list, and
            // accounts the mapper cannot convert are dropped. Only IOException is caught; other
            // exceptions reach the caller.
            mobileApi.searchAccounts(query, groupSearchScope, userSearchScope, onlyIncludeChurchMembers, offset, limit).body()?.accounts
                ?.mapNotNull(AccountMapper::toAccount)
                .orEmpty()
        } catch (t: IOException) {
            // A network failure looks the same as a search with no matches.
            listOf()
        }

    /*
    Church
     */

    suspend fun searchFeaturedGroups(query: String?, offset: Int, limit: Int): List<Account.Group> =
        try {
            mobileApi.searchFeaturedGroups(query, offset, limit).body()?.accounts
                ?.mapNotNull(AccountMapper::toGroup)
                .orEmpty()
        } catch (t: IOException) {
            listOf()
        }

    /*
    Messages
     */

    suspend fun createMessage(
        conversationId: Long,
        replyId: Long?,
        messageText: String?,
        mediaUrl: String?,
        mentions: List<Mention>?,
    ): Long? =
        if (messageText != null || mediaUrl != null) {
            try {
                // When both text and media are given, only the text is sent; media is sent only
                // when text is null.
                mobileApi.createMessage(
                    conversationId,
                    if (messageText != null) CreateMessageRequestDto(MessageKind.text, replyId, text = messageText, mentions = mentions?.map { toMentionDto(it) })
                    else CreateMessageRequestDto(MessageKind.image, replyId, mediaUrl = mediaUrl, mentions = mentions?.map { toMentionDto(it) }),
                ).body()?.messageId
            } catch (t: IOException) {
                // Null means either nothing to send or a failed request; callers cannot tell
                // which.
                null
            }
        } else null

    /*
    CP
     */

    suspend fun createPersonInteraction(
        groupId: Long,
        personId: String,
        notes: String,
        completedByRecordIds: List<String>,
        kind: InteractionKind,
        startOn: String?,
    ): Boolean =
        try {
            // False covers both an HTTP error status and a network failure.
            mobileApi.createPersonInteraction(
                groupId,
                CreatePersonInteractionRequestDto(
                    personId,
                    notes,
                    completedByRecordIds,
                    when (kind) {
                        InteractionKind.Call -> KInteractionKind.call
                        InteractionKind.Email -> KInteractionKind.email
                        InteractionKind.Conversation -> KInteractionKind.conversation
                        InteractionKind.HospitalVisit -> KInteractionKind.hospitalVisit
                        InteractionKind.HomeVisit -> KInteractionKind.homeVisit
                        InteractionKind.Class -> KInteractionKind.class_
                        InteractionKind.Course -> KInteractionKind.course
                    },
                    startOn,
                ),
            ).isSuccessful()
        } catch (t: IOException) {
            false
        }

    suspend fun createFirstMessageInConversation(
        accountRecordIds: List<String>?,
        conversationKind: ConversationKind,
        subject: String?,
        messageText: String?,
        mediaUrl: String?,
        mentions: List<Mention>?,
    ): FirstMessageIds? =
        if (messageText != null || mediaUrl != null) {
            try {
                mobileApi.createFirstMessageInConversation(
                    if (messageText != null) {
                        CreateFirstMessageInConversationRequestDto(
                            accountRecordIds = accountRecordIds,
                            conversationKind = conversationKind,
                            subject = subject,
                            messageKind = MessageKind.text,
                            text = messageText,
                            mentions = mentions?.map { toMentionDto(it) },
                        )
                    } else {
                        CreateFirstMessageInConversationRequestDto(
                            accountRecordIds = accountRecordIds,
                            conversationKind = conversationKind,
                            subject = subject,
                            messageKind = MessageKind.image,
                            mediaUrl = mediaUrl,
                            mentions = mentions?.map { toMentionDto(it) },
                        )
                    },
                ).body()?.run {
                    FirstMessageIds(conversationId, messageId)
                }
            } catch (t: IOException) {
                null
            }
        } else null

    /*
    Featured group
     */

    suspend fun saveFeaturedGroup(group: Account.Group, settings: SettingsKind) {
        val featuredGroup = FeaturedGroup(group, settings)

        // Group and section images commit together: a throw on either insert rolls back both, so a
        // group is never stored without its images.
        database.withTransaction {
            val groupId = database.featuredGroupDao().save(featuredGroup)

            // Only custom settings carry section images; sections without an image set are
            // skipped, and other kinds store just the group.
            when (settings) {
                is SettingsKind.Custom -> {
                    // Insert the images of the group's custom sections.
                    val sectionImages = settings.sections.mapNotNull { it.imageSet() }

                    // Throws if save returned no id, which rolls back the group insert above.
                    database.assetDao().insertAndReturnImageIds(sectionImages, groupId!!)
                }

                else -> {}
            }
        }

        // Runs in a second transaction, after the group and its images are stored.
        database.withTransaction {
            saveFeaturedGroupStep.runStep().run()
        }
    }
}
