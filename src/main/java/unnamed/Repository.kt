/*
 * The interface lists the suspend calls and flows that cover groups, featured-group settings, the
 * member directory, conversations and messages, notifications, devices, uploads and feedback.
 * featuredGroups and getPeople are the only members that do not suspend; they return flows that
 * can keep emitting. The other calls report results in three styles: nullable values or Booleans,
 * Outcome wrappers, and SealedBase for the upload steps.
 */
package unnamed

import androidx.paging.PagingData
import com.lansavio.repository.FetchFeaturedGroupResponse
import com.lansavio.repository.Notification
import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.models.assets.AmberAsset
import com.lansavio.repository.models.assets.preview.Preview
import com.lansavio.repository.models.featuredgroup.settings.SettingsKind
import com.lansavio.repository.models.memberdirectory.Person
import com.lansavio.repository.models.memberdirectory.interaction.InteractionKind
import com.lansavio.repository.models.mention.Mention
import com.lansavio.repository.models.message.Message
import com.lansavio.repository.models.message.conversation.Conversation
import com.lansavio.repository.network.mobileapi.dtos.ConversationKind
import com.lansavio.repository.network.mobileapi.dtos.GetCountsResponseDto
import com.lansavio.repository.network.mobileapi.dtos.GroupSearchScope
import com.lansavio.repository.network.mobileapi.dtos.GroupSortKind
import com.lansavio.repository.network.mobileapi.dtos.PersonRecordScope
import com.lansavio.repository.network.mobileapi.dtos.TermStatus
import com.lansavio.repository.network.mobileapi.dtos.UserSearchScope
import java.io.InputStream
import kotlinx.coroutines.flow.Flow

/**
 * What the screens ask of the data layer. Repo implements it; the injector hands it out.
 */
interface Repository {
    /**
     * This is a Flow rather than a one-shot call, so collectors receive the list again on each
     * emission.
     */
    val featuredGroups: Flow<List<FetchFeaturedGroupResponse>>

    // Accounts and groups
    suspend fun getAccount(accountId: String): Account?
    suspend fun getFeaturedGroups(offset: Int, limit: Int): List<Account.Group>
    /**
     * The nullable SettingsKind matches what toSettingsKind produces, for example null for an
     * unknown mode. saveFeaturedGroup accepts the same nullable type.
     */
    suspend fun getFeaturedGroupSettings(featuredGroupId: Long): SettingsKind?
    suspend fun getGroupInvitesForCurrentUser(offset: Int, limit: Int): List<Account.Group>
    /**
     * Takes an alias rather than a numeric id, and may return null.
     */
    suspend fun getGroupWithCacheFallback(alias: String): Account.Group?
    suspend fun getGroups(offset: Int, limit: Int, sort: GroupSortKind?): List<Account.Group>
    /**
     * Unlike getGroups, failure comes back through Outcome, and paging takes an offset but no
     * limit.
     */
    suspend fun getPinnedGroups(sidebarNavType: Int, offset: Int): Outcome<List<Account.Group>>
    /**
     * Both invite calls take the group id and the invite id, and report only a Boolean.
     */
    suspend fun ignoreGroupInvite(groupId: Long, inviteId: Long): Boolean
    suspend fun acceptGroupInvite(groupId: Long, inviteId: Long): Boolean
    /**
     * Here the group id is a String, while the invite and pin calls take a Long.
     */
    suspend fun joinGroup(groupId: String): Outcome<MembershipChange>
    suspend fun updateGroupPin(groupId: Long, isPinned: Boolean): Boolean
    /**
     * Returns users and groups together as Account. searchGroups and searchUsers are the
     * single-kind variants.
     */
    suspend fun searchAccounts(
        query: String?,
        groupScope: GroupSearchScope,
        userScope: UserSearchScope,
        omitCurrentUser: Boolean,
        offset: Int,
        limit: Int,
    ): List<Account>
    suspend fun searchFeaturedGroups(query: String?, offset: Int, limit: Int): List<Account.Group>
    suspend fun searchGroups(query: String, scope: GroupSearchScope, offset: Int, limit: Int): List<Account.Group>
    /**
     * The query may be null here and in searchAccounts, but searchGroups requires one.
     */
    suspend fun searchUsers(query: String?, scope: UserSearchScope, omitCurrentUser: Boolean, offset: Int, limit: Int): List<Account.User>

    // Featured group
    suspend fun saveFeaturedGroup(group: Account.Group, settings: SettingsKind?)
    suspend fun updateFeaturedGroup()
    suspend fun createCustomizeChurchTabTask(groupId: Long, title: String, taskInstructions: String, previewText: String): Outcome<String>
    suspend fun getSignInToken(): Outcome<String>

    // People
    suspend fun getCurrentUserPersonRecord(accountId: Long): Person?
    suspend fun getPersonRecord(signature: String?, profileId: String?): Outcome<Any>
    /**
     * Pages through a Flow of PagingData instead of the offset and limit used by the search calls.
     */
    fun getPeople(groupId: Long): Flow<PagingData<Person>>
    /**
     * Pages by an optional cursor, and the limit is optional too.
     */
    suspend fun searchGroupMembers(groupId: Long, query: String?, scope: PersonRecordScope, cursor: String?, limit: Int?): Outcome<PersonRecordPage>
    suspend fun createPersonInteraction(
        groupId: Long,
        personId: String,
        notes: String,
        completedByRecordIds: List<String>,
        kind: InteractionKind,
        startOn: String,
    ): Boolean

    // Conversations and messages
    suspend fun getConversation(conversationId: String): Conversation?
    suspend fun getConversations(offset: Int, limit: Int): Outcome<List<Conversation>>
    /**
     * The group and person lookups wrap the conversation in Outcome, while getConversation by id
     * returns a nullable one.
     */
    suspend fun getConversationByGroup(groupId: Long): Outcome<Conversation>
    suspend fun getConversationByPerson(personId: Long): Outcome<Conversation>
    suspend fun getConversationRecipients(conversationId: Long, maxRecipients: Int?, pageSize: Int?): List<Account.User>
    suspend fun getConversationRecipientsWithPresence(conversationId: Long): List<RecipientWithPresence>
    suspend fun getConversationVideoChatUrl(otherUserId: Long): String?
    suspend fun addConversationRecipients(conversationId: Long, accountIds: List<Long>): Boolean
    suspend fun removeConversationRecipient(conversationId: Long, personId: Long): Boolean
    suspend fun hideConversation(conversationId: Long): Boolean
    suspend fun markAllConversationsRead(): Boolean
    suspend fun setConversationStatus(groupId: Long, isRead: Boolean): Boolean
    suspend fun getMessage(conversationId: Long, messageId: Long, needMentions: Boolean?): Message?
    suspend fun getMessages(conversationId: Long, sinceId: Long?, high: Int, low: Int, mid: Boolean): List<Message>
    /**
     * The three reaction calls return a map of the same shape toReactionMap builds: reaction text
     * to the ids of the accounts that gave it.
     */
    suspend fun getMessageReactions(conversationId: Long, messageId: Long): Outcome<Map<String, List<Long>>>
    suspend fun addMessageReaction(conversationId: Long, messageId: Long, reaction: String): Outcome<Map<String, List<Long>>>
    suspend fun deleteMessageReaction(conversationId: Long, messageId: Long, reaction: String): Outcome<Map<String, List<Long>>>
    /**
     * The text and media url are both optional. The mentions are model Mentions, the type
     * toMentionDto converts.
     */
    suspend fun createMessage(conversationId: Long, replyId: Long?, messageText: String?, mediaUrl: String?, mentions: List<Mention>?): Long?
    suspend fun createFirstMessageInConversation(
        accountRecordIds: List<Long>?,
        conversationKind: ConversationKind,
        subject: String?,
        messageText: String?,
        mediaUrl: String?,
        mentions: List<Mention>?,
    ): FirstMessageIds?
    suspend fun editMessage(conversationId: Long, cursor: Long, text: String?, imageUrl: String?, mentions: List<Mention>?, parentGroupId: Long?): Boolean
    suspend fun deleteMessage(conversationId: Long, messageId: Long): Boolean
    suspend fun saveDraftMessage(draft: DraftMessage)

    // Notifications, counts and the current user
    suspend fun getNotifications(retryCount: Int, maxResults: Int): Outcome<List<Notification>>
    /**
     * Like most calls here, the notification read and seen updates report only a Boolean.
     */
    suspend fun markAllNotificationsRead(): Boolean
    suspend fun markAllNotificationsSeen(): Boolean
    suspend fun markNotificationRead(notificationId: Long): Boolean
    /**
     * Returns the DTO type directly rather than a model, and may return null.
     */
    suspend fun getCounts(): GetCountsResponseDto?
    suspend fun getCurrentUser(): NavHeaderState
    suspend fun updatePassivePresence(): Boolean
    suspend fun logTouchPointSession(registrationId: String): Boolean

    // Devices
    suspend fun createRegistrationForDevice(deviceId: String, model: String, name: String, notificationToken: String?, osVersion: String, appVersion: String): String?
    suspend fun updateRegistrationForDevice(
        registrationId: String,
        deviceGuid: String,
        deviceName: String?,
        registrationToken: String?,
        operatingSystemVersion: String?,
        applicationVersion: String?
    ): Outcome<Unit>
    /**
     * Device deletion reports through Outcome, unlike the Boolean calls.
     */
    suspend fun deleteRegistrationsForDevice(deviceToken: String): Outcome<Unit>
    suspend fun deleteDevice(deviceId: String): Outcome<Any>

    // Media, links, feedback, sign-in
    suspend fun getUrlPreview(url: String): Outcome<Preview>
    suspend fun getUrlFromShortLink(filePath: String?): Outcome<String>
    suspend fun getSermonsInSeries(accountSymbol: Long, position: String?, newDiffProcessor: String?, offset: Int?): SermonPage?
    suspend fun loadDraftMedia(): List<String>
    /**
     * Streams the asset with its content type and returns an AmberAsset.ImageSet, the type
     * toImageSet builds, or null.
     */
    suspend fun uploadAsset(asset: InputStream, contentType: String, conversationRemoteId: Long): AmberAsset.ImageSet?
    suspend fun uploadFeedbackAsset(asset: InputStream, contentType: String): AmberAsset.ImageSet?
    suspend fun createDirectUpload(): Outcome<DirectUploadInfo>
    /**
     * The DirectUploadInfo produced by createDirectUpload is what both this status check and
     * finishDirectUpload take, so createDirectUpload must come first.
     */
    suspend fun getDirectUploadStatus(uploadInfo: DirectUploadInfo, totalSize: Long): SealedBase
    suspend fun finishDirectUpload(directUpload: DirectUploadInfo, groupId: Long?, fileName: String, fileLength: Long): SealedBase
    /**
     * Takes an UploadJobId and, like the other upload steps, returns a SealedBase.
     */
    suspend fun getMedia(uploadJobId: UploadJobId): SealedBase
    suspend fun sendFeedback(message: String, uniqueId: String, screenshots: List<String>?): Boolean
    suspend fun requestPasswordReset(email: String): Boolean
    /**
     * Sets a single mailing-list term to the given value and reports only a Boolean.
     */
    suspend fun chooseMailingListStatus(status: TermStatus, value: Boolean): Boolean
}
