/*
 * Implements Repository by calling several remote API clients and the Room AppDatabase. It turns
 * each response into a domain model and reports failures as null, false, an empty list, Failure or
 * ErrorResult. Most methods send one request: a 2xx body goes through a to* converter, other codes
 * become Http.ResponseException with the status, and IOException is the only exception caught.
 * Featured groups, pinned groups, the current user's directory record and drafts are also written
 * to the database and read back through flows or cache fallbacks. Direct uploads pass
 * DirectUploadInfo and UploadJobId through createDirectUpload, directUploadMedia,
 * getDirectUploadStatus, finishDirectUpload and getMedia, in that order.
 */
package com.lansavio.repository

import androidx.room.withTransaction
import com.lansavio.repository.database.AppDatabase
import com.lansavio.repository.database.EmojiDatabase
import com.lansavio.repository.infrastructure.exceptions.ConversationNotFoundException
import com.lansavio.repository.infrastructure.exceptions.ConversationUnknownTypeException
import com.lansavio.repository.infrastructure.exceptions.ForbiddenException
import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.models.assets.preview.Preview
import com.lansavio.repository.paging.MemberDirectoryMediator
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.lansavio.repository.models.assets.AmberAsset
import com.lansavio.repository.models.featuredgroup.FeaturedGroup
import com.lansavio.repository.models.featuredgroup.settings.SettingsKind
import com.lansavio.repository.models.featuredgroup.settings.section.Section
import com.lansavio.repository.models.memberdirectory.Person
import com.lansavio.repository.models.memberdirectory.interaction.InteractionKind
import com.lansavio.repository.models.mention.Mention
import com.lansavio.repository.models.message.Message
import com.lansavio.repository.models.message.conversation.Conversation
import com.lansavio.repository.network.http.Http
import com.lansavio.repository.network.http.Http.ResponseException
import kotlinx.coroutines.flow.channelFlow
import com.lansavio.repository.network.mobileapi.dtos.AccountDto
import com.lansavio.repository.network.mobileapi.dtos.AccountKind
import com.lansavio.repository.network.mobileapi.dtos.AddConversationRecipientsRequestDto
import com.lansavio.repository.network.mobileapi.dtos.ChooseMailingListStatusRequestDto
import com.lansavio.repository.network.mobileapi.dtos.ConversationKind
import com.lansavio.repository.network.mobileapi.dtos.CreateCustomizeFeaturedGroupScreenTaskRequestDto
import com.lansavio.repository.network.mobileapi.dtos.CreateCustomizeFeaturedGroupScreenTaskResponseDto
import com.lansavio.repository.network.mobileapi.dtos.CreateDirectUploadResponseDto
import com.lansavio.repository.network.mobileapi.dtos.CreateFeedbackRecordRequestDto
import com.lansavio.repository.network.mobileapi.dtos.CreateFirstMessageInConversationRequestDto
import com.lansavio.repository.network.mobileapi.dtos.CreateMessageRequestDto
import com.lansavio.repository.network.mobileapi.dtos.CreateOrEditRegistrationForDeviceRequestDto
import com.lansavio.repository.network.mobileapi.dtos.CreatePersonInteractionRequestDto
import com.lansavio.repository.network.mobileapi.dtos.FinishDirectUploadRequestDto
import com.lansavio.repository.network.mobileapi.dtos.GetConversationByRecipientsRequestDto
import com.lansavio.repository.network.mobileapi.dtos.GetConversationByRecipientsResponseDto
import com.lansavio.repository.network.mobileapi.dtos.GetConversationRecipientsResponseDto
import com.lansavio.repository.network.mobileapi.dtos.GetConversationRecipientsWithPresenceResponseDto
import com.lansavio.repository.network.mobileapi.dtos.GetCountsResponseDto
import com.lansavio.repository.network.mobileapi.dtos.GetFeaturedGroupScreenSettingsResponseDto
import com.lansavio.repository.network.mobileapi.dtos.GetUrlPreviewResponseDto
import com.lansavio.repository.network.mobileapi.dtos.GroupSearchScope
import com.lansavio.repository.network.mobileapi.dtos.GroupSortKind
import com.lansavio.repository.network.mobileapi.dtos.InteractionKind as KInteractionKind
import com.lansavio.repository.network.mobileapi.dtos.JoinGroupResponseDto
import com.lansavio.repository.network.mobileapi.dtos.LogSessionToTouchPointsRequestDto
import com.lansavio.repository.network.mobileapi.dtos.MessageKind
import com.lansavio.repository.network.mobileapi.dtos.OperatingSystem
import com.lansavio.repository.network.mobileapi.dtos.PersonDto
import com.lansavio.repository.network.mobileapi.dtos.PersonRecordScope
import com.lansavio.repository.network.mobileapi.dtos.ResetPasswordRequestDto
import com.lansavio.repository.network.mobileapi.dtos.SetConversationStatusRequestDto
import com.lansavio.repository.network.mobileapi.dtos.TermStatus
import com.lansavio.repository.network.mobileapi.dtos.UpdateGroupPinRequestDto
import com.lansavio.repository.network.mobileapi.dtos.UpdateMessageReactionRequestDto
import com.lansavio.repository.network.mobileapi.dtos.UpdateMessageReactionResponseDto
import com.lansavio.repository.network.mobileapi.dtos.UpdateMessageRequestDto
import com.lansavio.repository.network.mobileapi.dtos.UpdateRegistrationAndDeviceRequestDto
import com.lansavio.repository.network.mobileapi.dtos.UserSearchScope
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.Outcome as ApiResponse
import unnamed.ApiResult
import unnamed.AccountMapper
import unnamed.AppPreferences
import unnamed.AssetUploadApi
import unnamed.DirectUploadInfo
import unnamed.UploadApi
import unnamed.Dispatcher3
import unnamed.DraftMessage as DraftMessageStorage
import unnamed.Either
import unnamed.ErrorResult
import unnamed.Failure
import unnamed.FirstMessageIds
import unnamed.Logger
import unnamed.Logger3
import unnamed.MailingListService
import unnamed.SealedBase
import unnamed.SealedKeyBase
import unnamed.MediaResult
import unnamed.MembershipChange
import unnamed.MissingMediaRequest
import unnamed.MobileApi
import unnamed.NavHeaderState
import unnamed.PersonRecordPage
import javax.inject.Provider
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import unnamed.RecipientWithPresence
import unnamed.Repository
import unnamed.ResetPasswordService
import unnamed.Result
import unnamed.SermonPage
import unnamed.Success
import unnamed.UploadFailed
import unnamed.UploadJobId
import unnamed.UploadProgress
import unnamed.UploadResumable
import unnamed.UserPresence
import unnamed.toAccount
import unnamed.toAmberAsset
import unnamed.toConversation
import unnamed.toEntity
import unnamed.toFeaturedGroup
import unnamed.toGroup
import unnamed.toImageSetOrNull
import unnamed.toMentionDto
import unnamed.toMessage
import unnamed.toModel
import unnamed.toNotification
import unnamed.toPerson
import unnamed.toPreview
import unnamed.toReactionMap
import unnamed.toSermon
import unnamed.toSettingsKind
import unnamed.toUser

/**
 * Each API client has its own role. mobileApi serves most calls, assetMobileApi the two asset
 * uploads, anonymousMobileApi the password reset, marketingMobileApi the mailing list choice,
 * lowPriorityMobileApi the passive presence call and directUploadApi the upload status check.
 * keyValueStore is cast to AppPreferences wherever preferences are read or written, so any other
 * Dispatcher3 implementation makes those paths throw ClassCastException.
 */
class Repo(
    private val currentUser: Provider<AuthenticatedUser>,
    private val keyValueStore: Dispatcher3,
    internal val database: AppDatabase,
    internal val mobileApi: MobileApi,
    private val assetMobileApi: AssetUploadApi,
    private val anonymousMobileApi: ResetPasswordService,
    private val marketingMobileApi: MailingListService,
    private val lowPriorityMobileApi: MobileApi,
    internal val directUploadApi: UploadApi,
    internal val emojiDatabase: EmojiDatabase,
) : Repository {
    /**
     * The map runs on every list the DAO flow emits and converts each row with toFeaturedGroup, so
     * this flow reflects whatever was last written through featuredGroupDao, for example by
     * saveFeaturedGroup.
     */
    override val featuredGroups: Flow<List<FetchFeaturedGroupResponse>> = database.featuredGroupDao().getFeaturedGroupsFlow()
        .map {
            // membershipInfo is always an empty string for cached groups. A row whose group
            // account is missing is left out.
            it.mapNotNull { it.toFeaturedGroup()?.let { featuredGroup -> FetchFeaturedGroupResponse(
                featuredGroup = featuredGroup,
                membershipInfo = ""
            ) } }
        }

    /**
     * Only the first cached featured group is looked at, and the cached directory record is used
     * only when that group's accountId equals the requested accountId. The DAO read here sits
     * outside the try, so its exceptions reach the caller.
     */
    override suspend fun getCurrentUserPersonRecord(accountId: Long): Person? {
        val featuredGroup = database.featuredGroupDao().getFeaturedGroups()?.firstOrNull()
        return try {
            val featuredGroupAccountId = featuredGroup?.featuredGroup?.accountId
            // If the featured group belongs to this account, check the member directory for a cached
            // record for the current user.
            val personRecord = if (featuredGroupAccountId != null && featuredGroupAccountId == accountId) {
                // The lookup uses the current user's userId from the injected provider, not the
                // accountId argument.
                database.memberDirectoryDao().getPersonRecord(currentUser.get().userId)
            } else {
                null
            }
            if (personRecord != null) {
                // Refresh the cached record from the network, then return the cached record.
                coroutineScope {
                    launch {
                        getCurrentUserRecordFromNetwork(accountId, featuredGroupAccountId)
                    }
                }
                personRecord.toPerson()
            } else {
                // Fall back to the current user's record from the network.
                val response = getCurrentUserRecordFromNetwork(accountId, featuredGroupAccountId)
                if (response == null) {
                    null
                } else {
                    response.toPerson()
                }
            }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * This method has no try, so an IOException from the search reaches the caller;
     * getCurrentUserPersonRecord catches it. Both return paths give the same network record. The
     * condition only decides whether that record is also written to the member directory.
     */
    internal suspend fun getCurrentUserRecordFromNetwork(accountId: Long, featuredGroupAccountId: Long?): PersonDto? {
        // Search for the current user's own person record.
        val currentUserRecordNetwork = mobileApi.searchGroupPeople(
            accountId,
            "",
            PersonRecordScope.mine,
            null,
            null
        ).body()?.people?.firstOrNull()
        // If the featured group belongs to this account, store the record in the member directory
        // together with the current user's account.
        // Otherwise, just return the network result.
        if (featuredGroupAccountId != null && featuredGroupAccountId == accountId && currentUserRecordNetwork != null) {
            // The record is written twice. The first insert stores it as fetched. The second
            // stores a copy whose account is replaced by a user AccountDto built from the current
            // user's id and the cached CURRENT_USER_ALIAS, which defaults to an empty string when
            // the key is absent.
            database.memberDirectoryDao().insert(currentUserRecordNetwork)
            database.memberDirectoryDao().savePersonWithAccountId(
               currentUserRecordNetwork.copy(account = AccountDto(
                   id = currentUser.get().userId,
                   kind = AccountKind.user,
                   alias = (keyValueStore as AppPreferences).preferences.getString("CURRENT_USER_ALIAS", "")!!
               ))
            )
            return currentUserRecordNetwork
        } else {
            return currentUserRecordNetwork
        }
    }

    /**
     * Fallback that getCurrentUser uses when the request fails or returns no user. Alias and
     * avatar come from the keys getCurrentUser writes, defaulting to an empty alias and a null
     * avatar. Email and the ban flag come from AppPreferences properties, and avatarUrlSmall and
     * serializedToken are always null here.
     */
    private fun getCachedCurrentUserInfo(): NavHeaderState {
        Logger3.warn("Failed to recieve updated account info for the current user." +
            "Falling back to cached values.")
        return with(keyValueStore as AppPreferences) {
            NavHeaderState(
                alias = preferences.getString("CURRENT_USER_ALIAS", "")!!,
                email = currentUserEmail,
                avatarUrl = preferences.getString("CURRENT_USER_AVATAR_URL", null),
                avatarUrlSmall = null,
                serializedToken = null,
                isBanned = isCurrentUserBanned
            )
        }
    }

    /**
     * Asks the upload URI how many bytes it holds for an upload of totalSize bytes. The answer
     * maps to one of three results: UploadProgress at 1f when finished, UploadResumable with the
     * next byte offset, or UploadFailed.
     */
    override suspend fun getDirectUploadStatus(uploadInfo: DirectUploadInfo, totalSize: Long): SealedBase = try {
        // Construct the request headers for querying the upload status.
        val contentRange = "bytes */$totalSize"
        // raw() exposes the OkHttp response, so the status code and headers can be read directly.
        val response = directUploadApi.checkStatus(uploadInfo.uploadUri, contentRange).raw()

        // Parse the response to determine the current status.
        when (response.code) {
            200, 201 -> {
                // Completed
                UploadProgress(uploadInfo, 1f)
            }
            308 -> {
                // Resume Incomplete: the Range end is the index of the last byte held, so the upload
                // resumes one byte past it.
                val rangeRegex = Regex("^bytes=(\\d+)-(\\d+)")
                // Example: a header of bytes=0-524287 gives group 2 = 524287, so the resume offset
                // is 524288. A missing header, or one that does not match the pattern anchored at
                // its start, gives 0, and the upload restarts from the first byte. OkHttp header
                // lookup ignores case, so a Range header also matches.
                val lastUploadedByte = response.headers["range"]?.let { rangeHeader ->
                    rangeRegex.find(rangeHeader)?.groups?.get(2)?.value?.toLong()?.plus(1)
                } ?: 0L
                UploadResumable(uploadInfo, lastUploadedByte)
            }
            else -> {
                // Every other code, including 4xx and 5xx, becomes a failure carrying that status
                // code.
                UploadFailed(Http.ResponseException(response.code, null))
            }
        }
    } catch (e: IOException) {
        // The original IOException is kept as the cause of the wrapper.
        UploadFailed(IOException("Request failed for getDirectUploadStatus", e))
    }

    /**
     * Returns null when the request throws IOException, when the body is missing, or when the body
     * has no settings; a non-2xx response with no body also lands here as null.
     */
    override suspend fun getFeaturedGroupSettings(featuredGroupId: Long): SettingsKind? {
        try {
            val response = mobileApi.getFeaturedGroupScreenSettings(featuredGroupId)
            // let is applied without a safe call, so the block runs even for a missing body;
            // settings is then null and null is returned.
            response.body()?.settings.let { settings ->
                if (settings != null) {
                    return settings.toSettingsKind()
                }
                return null
            }
        } catch(e: IOException) {
            return null
        }
    }

    /**
     * Offset comes before limit in this call, while getGroups, getGroupInvitesForCurrentUser and
     * searchGroups pass limit first. Groups that toGroup cannot convert are dropped, and any
     * IOException gives an empty list.
     */
    override suspend fun getFeaturedGroups(offset: Int, limit: Int): List<Account.Group> {
        try {
            val response = mobileApi.getFeaturedGroups(offset, limit)
            return response.body()?.groups?.mapNotNull { it.toGroup() }.orEmpty()
        } catch (e: IOException) {}
        return emptyList()
    }

    /**
     * Declared without override; updateFeaturedGroup uses it. Failure carries the HTTP code
     * whenever the body lacks an account or the account is not a group. For example, a 200
     * response holding a user account yields a Failure with code 200.
     */
    suspend fun getGroup(alias: String): Result<Account.Group> {
        try {
            val response = mobileApi.getAccount(alias)
            val account = response.body()?.account?.toAccount()
            if (account is Account.Group) {
                return Success(account)
            }
            return Failure(Http.ResponseException(response.code()))
        } catch (e: IOException) {
            return Failure(e)
        }
    }

    /**
     * Limit is passed before offset. Invites whose account does not convert to a group are
     * dropped, and an IOException gives an empty list.
     */
    override suspend fun getGroupInvitesForCurrentUser(offset: Int, limit: Int): List<Account.Group> {
        try {
            val response = mobileApi.getGroupInvitesForCurrentUser(limit, offset)
            return response.body()?.accounts?.mapNotNull { it.toGroup() }.orEmpty()
        } catch (e: IOException) {}
        return emptyList()
    }

    /**
     * Tries the network first. A fetched group replaces the cached account row and is then
     * returned. When the body is missing, holds a non-group account, or the request throws
     * IOException, the cached row is read instead. A cached account of another kind gives null.
     */
    override suspend fun getGroupWithCacheFallback(alias: String): Account.Group? {
        val dao = database.accountDao()

        try {
            val response = mobileApi.getAccount(alias)
            val account = response.body()?.account?.toAccount()
            if (account is Account.Group) {
                // Writing the row before returning keeps the fallback reads below current for
                // later offline calls.
                dao.insert(account.toEntity())
                return account
            }
            return dao.findAccount(alias)?.toModel() as? Account.Group
        } catch (e: IOException) {
        }

        // Network failed: read the cached account instead.
        return dao.findAccount(alias)?.toModel() as? Account.Group
    }

    /**
     * sort may be null and is forwarded as given. Limit comes before offset, and an IOException
     * gives an empty list.
     */
    override suspend fun getGroups(offset: Int, limit: Int, sort: GroupSortKind?): List<Account.Group> {
        try {
            val response = mobileApi.getGroups(limit, offset, sort)
            return response.body()?.accounts?.mapNotNull { it.toGroup() }.orEmpty()
        } catch (e: IOException) {}
        return emptyList()
    }

    /**
     * The result depends on the response. A 2xx with an asset gives MediaResult when toAmberAsset
     * succeeds and ErrorResult when it returns null. A 2xx without an asset returns
     * MissingMediaRequest with the same job id, which can be passed to this method again. Non-2xx
     * codes and IOException give ErrorResult.
     */
    override suspend fun getMedia(uploadJobId: UploadJobId): SealedBase {
        return try {
            val response = mobileApi.getMedia(uploadJobId.assetId, uploadJobId.jobId)
            if (response.isSuccessful) {
                val dto = response.body()?.asset
                if (dto != null) {
                    dto.toAmberAsset()?.let { MediaResult(it) }
                        ?: ErrorResult(IllegalStateException("Amber asset is missing media"))
                } else {
                    MissingMediaRequest(uploadJobId)
                }
            } else {
                ErrorResult(Http.ResponseException(response.code(), null))
            }
        } catch (e: IOException) {
            ErrorResult(IOException("Request failed for getMedia", e))
        }
    }

    /**
     * needMentions is forwarded as given, null included. A missing body, a body without a message,
     * or an IOException all give null.
     */
    override suspend fun getMessage(conversationId: Long, messageId: Long, needMentions: Boolean?): Message? {
        try {
            val response = mobileApi.getMessage(
                conversationId,
                messageId,
                needMentions
            )
            return response.body()?.message?.toMessage()
        } catch (e: IOException) {}
        return null
    }

    /**
     * A 2xx response must have a body: the !! throws NullPointerException otherwise, and only
     * IOException is caught. Null reactions map to an empty map.
     */
    override suspend fun getMessageReactions(conversationId: Long, messageId: Long): ApiResponse<Map<String, List<Long>>> {
        return try {
            val response = mobileApi.getMessageReactions(conversationId, messageId)
            if (response.isSuccessful) {
                Success(response.body()!!.reactions?.toReactionMap() ?: mapOf())
            } else {
                Failure(ResponseException(response.code(), null))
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
        return try {
            mobileApi.getMessages(conversationId, sinceId, high, low, mid)
                .body()?.messages?.map { it.toMessage() }
                ?: emptyList()
        } catch (e: IOException) {
            emptyList()
        }
    }

    /**
     * Success needs both a 2xx code and a body. A 2xx with no body becomes a Failure that carries
     * the success code.
     */
    override suspend fun getNotifications(retryCount: Int, maxResults: Int): ApiResponse<List<Notification>> {
        return try {
            val response = mobileApi.getNotifications(retryCount, maxResults)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Success(body.notifications.map { it.toNotification() })
            } else {
                Failure(ResponseException(response.code(), null))
            }
        } catch (e: IOException) {
            Failure(e)
        }
    }

    /**
     * A 403 is reported as ForbiddenException, and every other non-2xx code as ResponseException.
     * A 2xx with no body throws from the !!.
     */
    override suspend fun getPersonRecord(signature: String?, profileId: String?): ApiResponse<Any> {
        return try {
            val response = mobileApi.getGroupPerson(signature, profileId)
            if (response.isSuccessful) {
                Success(response.body()!!.person.toPerson())
            } else if (response.code() == 403) {
                Failure(ForbiddenException(null, 1))
            } else {
                Failure(ResponseException(response.code(), null))
            }
        } catch (e: IOException) {
            Failure(e)
        }
    }

    /**
     * Any response with a body is treated as success here, whatever its status code. A missing
     * body becomes a Failure whose IOException message includes the response's text.
     */
    override suspend fun getPinnedGroups(sidebarNavType: Int, offset: Int): ApiResponse<List<Account.Group>> {
        return try {
            val response = mobileApi.getPinnedGroups(sidebarNavType, offset)
            val body = response.body()
                ?: return Failure(IOException("An empty response body was encountered: $response"))
            val groups = body.accounts.mapNotNull { it.toGroup() }
            // Store the pinned groups locally before handing them back.
            database.pinnedGroupsDao().insertPinnedGroups(groups)
            Success(groups)
        } catch (e: IOException) {
            Failure(e)
        }
    }

    /**
     * toSermon tags each sermon with accountSymbol, and the body's next value goes into SermonPage
     * with the list. A missing body or an IOException gives null.
     */
    override suspend fun getSermonsInSeries(
        accountSymbol: Long,
        position: String?,
        newDiffProcessor: String?,
        offset: Int?
    ): SermonPage? {
        return try {
            val response = mobileApi.getSermonsInGroupSeries(accountSymbol, position, newDiffProcessor, offset)
            response.body()?.let {
                val list = it.sermons.map {
                    it.toSermon(accountSymbol)
                }
                SermonPage(list, it.next)
            }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * A 2xx response without identityToken becomes a Failure that carries the success code.
     */
    override suspend fun getSignInToken(): ApiResponse<String> {
        return try {
            val response = mobileApi.getSingleUseSignInToken()
            response.body()?.identityToken?.let { Success(it) }
                ?: Failure(ResponseException(response.code(), null))
        } catch (e: IOException) {
            Failure(e)
        }
    }

    /**
     * filePath is sent as given. A 2xx with no body throws from the !!.
     */
    override suspend fun getUrlFromShortLink(filePath: String?): ApiResponse<String> {
        return try {
            val response = mobileApi.getShortLinkInfo(filePath)
            if (response.isSuccessful) {
                Success(response.body()!!.fullUrl)
            } else {
                Failure(ResponseException(response.code(), null))
            }
        } catch (e: IOException) {
            Failure(e)
        }
    }

    // Repository that wraps the mobile API and the local database.
    override suspend fun getUrlPreview(url: String): Result<Preview> = try {
        // The body is cast to a non-null GetUrlPreviewResponseDto, so a 2xx with no body makes the
        // cast throw, and that exception is not caught.
        val response = mobileApi.getUrlPreview(url)
        if (response.isSuccessful) {
            val responseBody = response.body() as GetUrlPreviewResponseDto
            Success(responseBody.preview.toPreview())
        } else {
            val exception = Http.ResponseException(response.code(), null)
            Failure(exception)
        }
    } catch (e: IOException) {
        Failure(e)
    }

    /**
     * Archives the conversation through archiveConversation. A non-2xx code and an IOException
     * both give false, so callers cannot tell the two apart.
     */
    override suspend fun hideConversation(conversationId: Long): Boolean {
        return try {
            mobileApi.archiveConversation(conversationId).isSuccessful
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Returns only whether the server answered 2xx; nothing is cached, and an IOException gives
     * false.
     */
    override suspend fun ignoreGroupInvite(groupId: Long, inviteId: Long): Boolean {
        return try {
            mobileApi.ignoreGroupInvite(groupId, inviteId).isSuccessful
        } catch (e: IOException) {
            false
        }
    }

    /**
     * groupId is a String here, unlike the Long ids of the invite calls. The body is cast to
     * JoinGroupResponseDto, so a 2xx without a body throws. membershipKindHasChanged is passed
     * through unchanged.
     */
    override suspend fun joinGroup(groupId: String): Result<MembershipChange> = try {
        val response = mobileApi.joinGroup(groupId)
        if (response.isSuccessful) {
            val joinGroupResponse = response.body() as JoinGroupResponseDto
            Success(
                MembershipChange(
                    joinGroupResponse.group.toGroup(),
                    joinGroupResponse.membershipKindHasChanged
                )
            )
        } else {
            val exception = Http.ResponseException(response.code(), null)
            Failure(exception)
        }
    } catch (e: IOException) {
        Failure(e)
    }

    /**
     * Returns the localAsset.remoteId of each stored asset, one per row, in the order the DAO
     * returns them.
     */
    override suspend fun loadDraftMedia(): List<String> {
        // Reads every locally stored asset inside a transaction
        val dao = database.assetDao()
        // The DAO's query reads "SELECT * FROM LocalAsset" inside a transaction, so the rows come
        // from one consistent snapshot.
        val assets = dao.getLocalAssets()
        // Only the local URIs (the localUri column) are returned; an empty table gives an empty list.
        return assets.map { asset -> asset.localAsset.remoteId }
    }

    /**
     * Wraps registrationId in a LogSessionToTouchPointsRequestDto. A non-2xx code or an
     * IOException gives false.
     */
    override suspend fun logTouchPointSession(registrationId: String): Boolean {
        return try {
            val requestDto = LogSessionToTouchPointsRequestDto(registrationId)
            mobileApi.logSessionToTouchPoints(requestDto).isSuccessful
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Sends a single request and changes no local state; the result is only whether the server
     * answered 2xx.
     */
    override suspend fun markAllConversationsRead(): Boolean {
        return try {
            mobileApi.markConversationsRead().isSuccessful
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Only the server's answer decides the result; the group is not cached or refreshed here.
     */
    override suspend fun acceptGroupInvite(groupId: Long, inviteId: Long): Boolean {
        return try {
            mobileApi.acceptGroupInvite(groupId, inviteId).isSuccessful
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Like the other Boolean calls here, a non-2xx code and an IOException both give false.
     */
    override suspend fun markAllNotificationsRead(): Boolean {
        return try {
            mobileApi.markAllNotificationsRead().isSuccessful
        } catch (e: IOException) {
            false
        }
    }

    /**
     * All accountIds go in one request, so the result cannot say which of them were added.
     */
    override suspend fun addConversationRecipients(
        conversationId: Long,
        accountIds: List<Long>
    ): Boolean {
        return try {
            val requestDto = AddConversationRecipientsRequestDto(accountIds)
            mobileApi.addConversationRecipients(conversationId, requestDto).isSuccessful
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Each call converts an IOException into false or a Failure. Any other exception, such as a failed
     * body cast, reaches the caller.
     */
    // region Notifications

    override suspend fun markAllNotificationsSeen(): Boolean {
        return try {
            mobileApi.markAllNotificationsSeen().isSuccessful
        } catch (e: IOException) {
            false
        }
    }

    /**
     * notificationId is sent as given, and nothing local is updated.
     */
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
        // Builds the request from title, taskInstructions and previewText, in that order, and
        // returns the new taskId. A 2xx without a body makes the cast throw.
        return try {
            val request = CreateCustomizeFeaturedGroupScreenTaskRequestDto(
                title,
                taskInstructions,
                previewText,
            )
            val response = mobileApi.createCustomizeFeaturedGroupScreenTask(groupId, request)
            if (response.isSuccessful) {
                Success((response.body() as CreateCustomizeFeaturedGroupScreenTaskResponseDto).taskId)
            } else {
                Failure(Http.ResponseException(response.code(), null))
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
    ): Result<Map<String, List<Long>>> {
        // Returns the reaction map the server sends back, not one updated locally. Null reactions
        // give an empty map, and a 2xx without a body makes the cast throw.
        return try {
            val updateMessageReactionRequest = UpdateMessageReactionRequestDto(reaction)
            val response =
                mobileApi.updateMessageReaction(conversationId, messageId, updateMessageReactionRequest)
            if (response.isSuccessful) {
                val responseDto = response.body() as UpdateMessageReactionResponseDto
                val reactions = responseDto.reactions
                Success(reactions?.toReactionMap() ?: mapOf())
            } else {
                Failure(Http.ResponseException(response.code(), null))
            }
        } catch (e: IOException) {
            Failure(e)
        }
    }

    // endregion

    // region Mailing List

    override suspend fun chooseMailingListStatus(status: TermStatus, value: Boolean): Boolean {
        // Goes through marketingMobileApi. status goes in the request body, and value is passed as
        // a separate argument.
        return try {
            val request = ChooseMailingListStatusRequestDto(status)
            marketingMobileApi.chooseMailingListStatus(request, value).isSuccessful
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
        // Sent through anonymousMobileApi rather than mobileApi.
        return try {
            val request = ResetPasswordRequestDto(email)
            anonymousMobileApi.resetPassword(request).isSuccessful
        } catch (e: IOException) {
            false
        }
    }

    // Messaging

    override suspend fun saveDraftMessage(draft: DraftMessageStorage) {
        val repo = this
        // Both writes run in one Room transaction, so if the asset insert throws, the saved draft
        // is rolled back as well. The images list is cast to List<SealedKeyBase> without checking
        // its elements.
        database.withTransaction {
            repo.database.draftDao().saveDraft(draft)
            // With null images only the draft is written. The assets are tied to the draft's
            // conversationId.
            draft.images?.let { repo.database.assetDao().insert(it as List<SealedKeyBase>, conversationId = draft.conversationId) }
        }
    }

    // endregion

    // region Files

    override suspend fun createDirectUpload(): Result<DirectUploadInfo> {
        // getDirectUploadStatus queries the uploadUri in the result, and finishDirectUpload sends
        // its uploadId, so both must come from the same call to this method.
        return try {
            val result = mobileApi.startDirectUpload()
            if (result.isSuccessful) {
                val body = result.body() as CreateDirectUploadResponseDto
                Success(
                    DirectUploadInfo(
                        uploadId = body.uploadId,
                        uploadUri = body.uploadUri,
                    )
                )
            } else {
                Failure(Http.ResponseException(result.code(), null))
            }
        } catch (e: IOException) {
            Failure(IOException("Request failed for createDirectUpload", e))
        }
    }

    // endregion

    override suspend fun searchAccounts(
        query: String?,
        groupSearchScope: GroupSearchScope,
        userSearchScope: UserSearchScope,
        onlyIncludeChurchMembers: Boolean,
        offset: Int,
        limit: Int,
    ): List<Account> =
        try {
            // Limit is passed before offset. Accounts that AccountMapper cannot convert are
            // dropped, and an IOException gives an empty list.
            mobileApi.searchAccounts(query, groupSearchScope, userSearchScope, onlyIncludeChurchMembers, limit, offset).body()?.accounts
                ?.mapNotNull(AccountMapper::toAccount)
                .orEmpty()
        } catch (t: IOException) {
            listOf()
        }

    /*
    Church
     */

    override suspend fun searchFeaturedGroups(query: String?, offset: Int, limit: Int): List<Account.Group> =
        try {
            // Offset is passed before limit here, unlike in searchAccounts. Groups that do not
            // convert are dropped.
            mobileApi.searchFeaturedGroups(query, offset, limit).body()?.groups
                ?.mapNotNull(AccountMapper::toGroup)
                .orEmpty()
        } catch (t: IOException) {
            listOf()
        }

    /*
    Messages
     */

    override suspend fun createMessage(
        conversationId: Long,
        replyId: Long?,
        messageText: String?,
        mediaUrl: String?,
        mentions: List<Mention>?,
    ): Long? =
        if (messageText != null || mediaUrl != null) {
            // Text wins: when both messageText and mediaUrl are set, only a text message is sent
            // and mediaUrl is dropped. For example, text "hi" with an image URL sends
            // MessageKind.text with "hi". With neither set, no request is made and null is
            // returned. A missing body or an IOException also gives null.
            try {
                mobileApi.createMessage(
                    conversationId,
                    if (messageText != null) CreateMessageRequestDto(MessageKind.text, replyId, text = messageText, mentions = mentions?.map { it.toMentionDto() })
                    else CreateMessageRequestDto(MessageKind.image, replyId, mediaUrl = mediaUrl, mentions = mentions?.map { it.toMentionDto() }),
                ).body()?.messageId
            } catch (t: IOException) {
                null
            }
        } else null

    /*
    CP
     */

    override suspend fun createPersonInteraction(
        groupId: Long,
        personId: String,
        notes: String,
        completedByRecordIds: List<String>,
        kind: InteractionKind,
        startOn: String,
    ): Boolean =
        try {
            // The when maps each of the seven domain interaction kinds to the API enum. Because it
            // is used as a value without an else branch, a kind added to InteractionKind fails to
            // compile until it is mapped here.
            mobileApi.createPersonInteraction(
                groupId,
                CreatePersonInteractionRequestDto(
                    personId,
                    notes,
                    completedByRecordIds,
                    when (kind) {
                        InteractionKind.CALL -> KInteractionKind.call
                        InteractionKind.EMAIL -> KInteractionKind.email
                        InteractionKind.CONVERSATION -> KInteractionKind.conversation
                        InteractionKind.HOSPITAL_VISIT -> KInteractionKind.hospitalVisit
                        InteractionKind.HOME_VISIT -> KInteractionKind.homeVisit
                        InteractionKind.CLASS -> KInteractionKind.class_
                        InteractionKind.COURSE -> KInteractionKind.course
                    },
                    startOn,
                ),
            ).isSuccessful()
        } catch (t: IOException) {
            false
        }

    /**
     * Follows the same rule as createMessage: text first, then media, and nothing sent when both
     * are null. A null accountRecordIds becomes an empty participant list, and subject becomes the
     * conversation title. The result pairs the body's conversationId and messageId; a missing body
     * or an IOException gives null.
     */
    override suspend fun createFirstMessageInConversation(
        accountRecordIds: List<Long>?,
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
                            participantIds = accountRecordIds.orEmpty(),
                            kind = conversationKind,
                            conversationTitle = subject,
                            messageKind = MessageKind.text,
                            text = messageText,
                            mentions = mentions?.map { it.toMentionDto() },
                        )
                    } else {
                        CreateFirstMessageInConversationRequestDto(
                            participantIds = accountRecordIds.orEmpty(),
                            kind = conversationKind,
                            conversationTitle = subject,
                            messageKind = MessageKind.image,
                            mediaUrl = mediaUrl,
                            mentions = mentions?.map { it.toMentionDto() },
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

    override suspend fun saveFeaturedGroup(group: Account.Group, settings: SettingsKind?) {
        // Uses two transactions. The first stores the group and its section images. The second
        // calls the no-argument saveFeaturedGroup only after the first has committed.
        val featuredGroup = FeaturedGroup(group, settings)

        database.withTransaction {
            // insert returns a nullable list here. The !! below throws NullPointerException on
            // null, which rolls back the whole first transaction.
            val groupId = database.featuredGroupDao().insert(featuredGroup)

            when (settings) {
                is SettingsKind.Custom -> {
                    // Insert the images of the group's custom sections.
                    val sectionImages = settings.sections.mapNotNull { (it as Section).backgroundImage }

                    // Pairs each image with the id at the same position. The ids are filtered to
                    // the indices whose section has a background image, matching sectionImages.
                    // For example, sections [A with an image, B without, C with] give images [A,
                    // C] and the ids at indices 0 and 2. The id list must not be longer than
                    // sections, or sections[i] throws IndexOutOfBoundsException.
                    database.assetDao().insertAmberAssetsWithSectionIds(sectionImages, groupId!!.filterIndexed { i, _ -> (settings.sections[i] as Section).backgroundImage != null })
                }

                else -> {}
            }
        }

        // Runs in a second transaction, after the group and its images are stored.
        database.withTransaction {
            saveFeaturedGroup()
        }
    }

    /**
     * Every call below catches only IOException, so other exceptions from the API or the mapping
     * functions reach the caller.
     */
    // region Devices

    override suspend fun createRegistrationForDevice(
      deviceId: String,
      model: String,
      name: String,
      notificationToken: String?,
      osVersion: String,
      appVersion: String
    ): String? {
        // platform is always OperatingSystem.android. deviceId is not part of the body; it goes as
        // a separate argument.
        val dto = CreateOrEditRegistrationForDeviceRequestDto(
          model = model,
          name = name,
          platform = OperatingSystem.android,
          operatingSystemVersion = osVersion,
          notificationToken = notificationToken,
          applicationVersion = appVersion
        )

        return try {
            // Returns the server's registrationId, or null for a missing body or an IOException.
            mobileApi.createOrEditRegistrationForDevice(deviceId, dto).body()?.registrationId
        } catch (ex: IOException) {
            null
        }
    }

    /**
     * Success carries Unit. A non-2xx code becomes ResponseException, and an IOException becomes a
     * Failure.
     */
    override suspend fun deleteDevice(deviceId: String): Result<Any> {
        return try {
            val response = mobileApi.deleteDevice(deviceId)
            when {
                response.isSuccessful -> Success(Unit)
                else -> Failure(Http.ResponseException(response.code(), null))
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
        // Limit is passed before offset. Accounts that toGroup cannot convert are dropped.
        return try {
            val response = mobileApi.searchGroups(query, scope, limit, offset)
            response.body()?.accounts?.mapNotNull { it.toGroup() } ?: emptyList()
        } catch (ex: IOException) {
            emptyList()
        }
    }

    // endregion

    // region Messages

    override suspend fun deleteMessage(conversationId: Long, messageId: Long): Boolean {
        return try {
            mobileApi.deleteMessage(conversationId, messageId).isSuccessful
        } catch (ex: IOException) {
            false
        }
    }

    override suspend fun deleteMessageReaction(
      conversationId: Long,
      messageId: Long,
      reaction: String
    ): Result<Map<String, List<Long>>> {
        // Returns the reaction map from the response. A 2xx without a body throws from the !!, and
        // null reactions give an empty map.
        return try {
            val response = mobileApi.deleteMessageReaction(conversationId, messageId, reaction)
            when {
                response.isSuccessful -> {
                    val reactions = response.body()!!.reactions?.toReactionMap() ?: emptyMap()
                    Success(reactions)
                }
                else -> Failure(Http.ResponseException(response.code(), null))
            }
        } catch (ex: IOException) {
            Failure(ex)
        }
    }

    // endregion

    // region People

    override suspend fun searchGroupMembers(
      groupId: Long,
      query: String?,
      scope: PersonRecordScope,
      cursor: String?,
      limit: Int?
    ): Result<PersonRecordPage> {
        // The body's next value is kept next to the converted people in PersonRecordPage; cursor
        // and limit may be null. A 2xx without a body throws from the !!.
        return try {
            val response = mobileApi.searchGroupPeople(groupId, query, scope, cursor, limit)
            when {
                response.isSuccessful -> {
                    val responseBody = response.body()!!
                    val people = responseBody.people.map { it.toPerson() }
                    val nextCursor = responseBody.next
                    Success(PersonRecordPage(people, nextCursor))
                }
                else -> Failure(Http.ResponseException(response.code(), null))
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
        // includeInactive is forwarded as given. Limit comes before offset, and accounts that
        // toUser cannot convert are dropped.
        return try {
            val response = mobileApi.searchUsers(query, scope, includeInactive, limit, offset)
            response.body()?.accounts?.mapNotNull { it.toUser() } ?: emptyList()
        } catch (ex: IOException) {
            emptyList()
        }
    }

    // endregion

    // region Feedback

    override suspend fun sendFeedback(
      message: String,
      uniqueId: String,
      screenshots: List<String>?
    ): Boolean {
        // Maps message to description, uniqueId to hardwareId and screenshots to imageUrls;
        // screenshots may be null.
        return try {
            val request = CreateFeedbackRecordRequestDto(description = message, hardwareId = uniqueId, imageUrls = screenshots)
            mobileApi.createFeedbackRecord(request).isSuccessful
        } catch (ex: IOException) {
            false
        }
    }

    // endregion

    override suspend fun deleteRegistrationsForDevice(deviceToken: String): ApiResult<Unit> {
        // Returns ApiResult rather than Result. Success carries Unit, and a non-2xx code becomes
        // ResponseException with that code.
        return try {
            val response = mobileApi.deleteRegistrations(deviceToken)
            if (response.isSuccessful) Success(Unit)
            else Failure(ResponseException(response.code(), null))
        } catch (exception: IOException) {
            Failure(exception)
        }
    }

    override suspend fun setConversationStatus(
        groupId: Long,
        isRead: Boolean
    ): Boolean {
        // The groupId parameter is the first argument of setConversationStatus, and isRead is
        // wrapped in the request body.
        return try {
            val request = SetConversationStatusRequestDto(isRead)
            val response = mobileApi.setConversationStatus(groupId, request)
            response.isSuccessful
        } catch (exception: IOException) {
            false
        }
    }

    /**
     * Completes a direct upload with the uploadId from createDirectUpload plus the optional
     * groupId, file name and length. A returned asset job becomes MissingMediaRequest carrying the
     * UploadJobId that getMedia takes. A body without assetJob gives ErrorResult with the response
     * code, even for a 2xx.
     */
    override suspend fun finishDirectUpload(
        directUpload: DirectUploadInfo,
        groupId: Long?,
        fileName: String,
        fileLength: Long
    ): SealedBase {
        return try {
            val request = FinishDirectUploadRequestDto(
                directUpload.uploadId,
                groupId,
                fileName,
                fileLength
            )

            val response = mobileApi.finishDirectUpload(request)
            // UploadJobId is built from the job's id and assetId, in that order.
            val uploadJob = response.body()?.assetJob?.let { UploadJobId(it.id, it.assetId) }
            when {
                uploadJob != null -> MissingMediaRequest(uploadJob)
                else -> ErrorResult(ResponseException(response.code(), null))
            }
        } catch (exception: IOException) {
            val originatingException = IOException("Request failed for finishDirectUpload", exception)
            ErrorResult(originatingException)
        }
    }

    // Refreshes the cached featured group, or fetches it from the server when nothing is cached.
    override suspend fun updateFeaturedGroup() {
        // Only the first cached featured group row is used.
        val cache = database.featuredGroupDao().getFeaturedGroups()?.firstOrNull()?.toFeaturedGroup()

        if (cache != null) {
            // The numeric group id is passed as the alias string that getGroup expects. A failed
            // or non-group result leaves the cache untouched.
            val result = getGroup(cache.group.id.toString())
            if (result is Success) {
                // updateSettings uses only featuredGroup.group, so the cache.settingsKind placed
                // here is replaced by settings fetched again.
                val featuredGroup = FeaturedGroup(result.value as Account.Group, cache.settingsKind)
                updateSettings(featuredGroup)
            }
        } else {
            try {
                // With nothing cached, the server's inferred featured group is fetched and handed
                // to updateSettings. A missing group does nothing.
                val response = mobileApi.getInferredFeaturedGroup()
                val group = response.body()?.group?.toGroup()
                if (group != null)
                    updateSettings(FeaturedGroup(group, null))
            } catch (exception: IOException) {
                // Only this branch's IOException is logged here; getGroup and updateSettings catch
                // their own.
                Logger.warn("Failed to update feature group settings: $exception")
            }
        }
    }

    /**
     * accountId is passed to the same getAccount call that getGroup uses for an alias. Any kind of
     * account is returned, not only groups.
     */
    override suspend fun getAccount(accountId: String): Account? {
        return try {
            val response = mobileApi.getAccount(accountId)
            response.body()?.account?.toAccount()
        } catch (e: IOException) {
            null
        }
    }

    /**
     * isPinned goes in the request body. A non-2xx code or an IOException gives false.
     */
    override suspend fun updateGroupPin(groupId: Long, isPinned: Boolean): Boolean {
        return try {
            val request = UpdateGroupPinRequestDto(isPinned)
            val response = mobileApi.updateGroupPin(groupId, request)
            response.isSuccessful
        } catch (exception: IOException) {
            false
        }
    }

    /**
     * A 400 is logged as an error but not returned as one; the body is still read. The method
     * returns null when the body has no conversation or toConversation cannot map it, and on
     * IOException.
     */
    override suspend fun getConversation(conversationId: String): Conversation? {
        return try {
            val response = mobileApi.getConversation(conversationId)

            val httpCode = response.code()
            if (httpCode == 400) {
                Logger.error(
                        ResponseException(
                                httpCode,
                                "Fetching conversation with id $conversationId returned bad request."
                        )
                )
            }

            response.body()?.conversation?.toConversation()
        } catch (exception: IOException) {
            null
        }
    }

    /**
     * Returns only whether the update was accepted. The request carries parentGroupId, text,
     * mentions and imageUrl, in that order, and cursor goes as the second argument after
     * conversationId.
     */
    override suspend fun editMessage(
        conversationId: Long,
        cursor: Long,
        text: String?,
        imageUrl: String?,
        mentions: List<Mention>?,
        parentGroupId: Long?
    ): Boolean {
        return try {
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

    /**
     * updatePassivePresence goes through lowPriorityMobileApi; every other call here goes through
     * mobileApi.
     */
    override suspend fun getConversationByGroup(groupId: Long): Result<Conversation> {
        // Looks up the conversation whose recipient is this group, with userId left null. A 404
        // maps to ConversationNotFoundException. A 2xx whose conversation toConversation cannot
        // map gives ConversationUnknownTypeException.
        return try {
            val result = mobileApi.getConversationByRecipients(
                GetConversationByRecipientsRequestDto(
                    userId = null,
                    groupId = groupId
                )
            )

            if (result.isSuccessful) {
                // The !! and the cast throw for a 2xx with no body; only IOException is caught.
                val responseDto = result.body()!! as GetConversationByRecipientsResponseDto
                val conversation = responseDto.conversation.toConversation()
                if (conversation == null) {
                    Failure(
                        ConversationUnknownTypeException("The conversation type is unknown.")
                    )
                } else {
                    Success(conversation)
                }
            } else if (result.code() == 404) {
                Failure(ConversationNotFoundException("A conversation hasn't been started."))
            } else {
                Failure(Http.ResponseException(result.code(), null))
            }
        } catch (ex: IOException) {
            Failure<Conversation>(ex)
        }
    }

    override suspend fun updatePassivePresence(): Boolean {
        return try {
            lowPriorityMobileApi.markPresencePassive().isSuccessful
        } catch (_: IOException) {
            false
        }
    }

    /**
     * Works like getConversationByGroup, except the recipient is a user: userId is personId and
     * groupId is null.
     */
    override suspend fun getConversationByPerson(personId: Long): Result<Conversation> {
        return try {
            val result = mobileApi.getConversationByRecipients(
                GetConversationByRecipientsRequestDto(
                    userId = personId,
                    groupId = null
                )
            )

            if (result.isSuccessful) {
                val responseDto = result.body()!! as GetConversationByRecipientsResponseDto
                val conversation = responseDto.conversation.toConversation()
                if (conversation == null) {
                    Failure(
                        ConversationUnknownTypeException("The conversation type is unknown.")
                    )
                } else {

                    Success(conversation)
                }
            } else if (result.code() == 404) {
                Failure(ConversationNotFoundException("A conversation hasn't been started."))
            } else {
                Failure(Http.ResponseException(result.code(), null))
            }

        } catch (ex: IOException) {
            Failure<Conversation>(ex)
        }
    }

    override suspend fun updateRegistrationForDevice(
        registrationId: String,
        deviceGuid: String,
        deviceName: String?,
        registrationToken: String?,
        operatingSystemVersion: String?,
        applicationVersion: String?
    ): Result<Unit> {

        return try {
            // deviceGuid is passed before registrationId, and each nullable field is forwarded as
            // given.
            val registrationResult = mobileApi.updateRegistrationAndDevice(
                deviceGuid,
                registrationId,
                UpdateRegistrationAndDeviceRequestDto(
                    name = deviceName,
                    operatingSystemVersion = operatingSystemVersion,
                    notificationToken = registrationToken,
                    applicationVersion = applicationVersion
                )
            )

            if (registrationResult.isSuccessful) {
                Success(Unit)
            } else {
                Failure(Http.ResponseException(registrationResult.code(), null))
            }
        } catch (ex: IOException) {
            Failure<Unit>(ex)
        }
    }

    /**
     * pageSize is passed before maxRecipients. The body is cast to a nullable DTO, so a missing
     * body gives an empty list rather than an exception. Accounts that toUser cannot convert are
     * dropped.
     */
    override suspend fun getConversationRecipients(
        conversationId: Long,
        maxRecipients: Int?,
        pageSize: Int?
    ): List<Account.User> {
        return try {
            val response = mobileApi
                .getConversationRecipients(
                    conversationId,
                    pageSize,
                    maxRecipients
                )
            val responseDto = response.body() as GetConversationRecipientsResponseDto?

            val users = responseDto
                ?.accounts
                ?.mapNotNull { accountDto -> accountDto.toUser() }
                .orEmpty()

            users
        } catch (_: IOException) {
            emptyList()
        }
    }

    /**
     * Public and declared without override; updateFeaturedGroup calls it. It fetches the screen
     * settings for featuredGroup.group and saves the group with them. A 2xx with no body or no
     * settings still saves the group with null settings, so no section images are written. A
     * non-2xx code or an IOException is logged and nothing is saved.
     */
    suspend fun updateSettings(featuredGroup: FeaturedGroup) {
        try {
            val featuredGroupScreeSettingsDto = mobileApi.getFeaturedGroupScreenSettings(
                featuredGroup.group.id
            )

            if (featuredGroupScreeSettingsDto.isSuccessful) {
                val featuredGroupScreeSettings =
                    featuredGroupScreeSettingsDto.body() as GetFeaturedGroupScreenSettingsResponseDto?
                val settingsKind = featuredGroupScreeSettings?.let { settings ->
                    settings.settings?.toSettingsKind()
                }
                saveFeaturedGroup(featuredGroup.group, settingsKind)
            } else {
                Logger3.instance.log("Fetching featured group settings failed\nResponse: $featuredGroupScreeSettingsDto")
            }
        } catch (ex: IOException) {
            Logger3.instance.log("Failed to update feature group settings: $ex")
        }
    }

    /**
     * Each recipient's account is cast to Account.User, so a recipient of another kind throws
     * ClassCastException, which is not caught. Status, lastActive and lastSeen are copied into
     * UserPresence. A missing body or missing recipients give an empty list.
     */
    override suspend fun getConversationRecipientsWithPresence(conversationId: Long): List<RecipientWithPresence> {
        try {
            val result = mobileApi.getConversationRecipientsWithPresence(
                conversationId
            )

            val response = result.body() as GetConversationRecipientsWithPresenceResponseDto?
            return response?.recipients?.map { recipient ->
                val group = recipient.account.toAccount() as Account.User
                val presence = recipient.presence
                val userPresence = UserPresence(
                    presence.status,
                    presence.lastActive,
                    presence.lastSeen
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

    /**
     * Reads the whole stream into memory before sending it with contentType as its media type. The
     * finally block closes the stream on every path, including exceptions that are not caught,
     * such as a malformed content type, so callers must not reuse it. A missing body, or an asset
     * that toImageSetOrNull rejects, gives null.
     */
    override suspend fun uploadAsset(
        asset: InputStream,
        contentType: String,
        conversationRemoteId: Long
    ): AmberAsset.ImageSet? {
        return try {
            val mime = contentType.toMediaType()
            val bytes = asset.readBytes()
            val requestBody = bytes.toRequestBody(mime)

            val response = assetMobileApi.uploadAsset(
                requestBody,
                conversationRemoteId
            )

            response.body()?.asset?.toImageSetOrNull()
        } catch (e: IOException) {
            null
        } finally {
            asset.close()
        }
    }

    /**
     * A missing body, a missing chatUrl or an IOException gives null.
     */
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

    /**
     * Works like uploadAsset without a conversation id, through uploadFeedbackAsset. The stream is
     * read fully and always closed.
     */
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
        // Conversations whose type toConversation cannot map are dropped. A 2xx without a body
        // throws from the !!.
        return try {
            val response = mobileApi.getConversations(offset, limit)
            if (response.isSuccessful) {
                val conversations = response.body()!!.conversations
                val all = conversations.mapNotNull { it.toConversation() }

                Success(all)
            } else {
                Failure(ResponseException(response.code(), null))
            }
        } catch (e: IOException) {
            Failure(e)
        }
    }

    // ===== Me
    override suspend fun getCounts(): GetCountsResponseDto? {
        // Returns the DTO itself, not a mapped model. A missing body and an IOException both give
        // null.
        return try {
            mobileApi.getCounts().body()
        } catch (e: IOException) {
            null
        }
    }

    /**
     * When the body has a current user, builds the header state, caches alias, email, avatar URL
     * and ban flag in preferences, and returns it. A missing body or user, and an IOException, all
     * fall back to the cached values. A null isBanned becomes false.
     */
    override suspend fun getCurrentUser(): NavHeaderState {
        return try {
            mobileApi.getCurrentUser()
                .body()?.currentUser?.let {
                    NavHeaderState(
                        alias = it.alias,
                        email = it.email,
                        avatarUrl = it.avatarUrl,
                        avatarUrlSmall = null,
                        serializedToken = it.token,
                        isBanned = it.isBanned ?: false
                    )
                }?.also {
                    // Cache the fetched user so it can be served when the network is unavailable
                    val aliasEditor = (keyValueStore as AppPreferences).preferences.edit()
                    // Each key uses its own editor and apply, which writes in the background.
                    // getCachedCurrentUserInfo and getCurrentUserRecordFromNetwork read
                    // CURRENT_USER_ALIAS back.
                    aliasEditor.putString("CURRENT_USER_ALIAS", it.alias)
                    aliasEditor.apply()

                    val emailEditor = (keyValueStore as AppPreferences).preferences.edit()
                    emailEditor.putString("CURRENT_USER_EMAIL", it.email)
                    emailEditor.apply()

                    val avatarUrlEditor = (keyValueStore as AppPreferences).preferences.edit()
                    avatarUrlEditor.putString("CURRENT_USER_AVATAR_URL", it.avatarUrl)
                    avatarUrlEditor.apply()

                    val isBannedEditor = (keyValueStore as AppPreferences).preferences.edit()
                    // it.isBanned here is the NavHeaderState field, already defaulted to false
                    // above.
                    isBannedEditor.putBoolean("CURRENT_USER_IS_BANNED", it.isBanned)
                    isBannedEditor.apply()
                } ?: getCachedCurrentUserInfo()
        } catch (e: IOException) {
            getCachedCurrentUserInfo()
        }
    }

    /**
     * Sends the bytes of a direct upload from [offset] on, reporting progress, then finishes the
     * upload; see directUploadMediaBody.
     */
    fun directUploadMedia(
        mediaType: String,
        inputStream: InputStream,
        offset: Long?,
        uploadInfo: DirectUploadInfo,
        completedBytes: Long?,
        contentLength: Long
    ): Flow<SealedBase> = channelFlow {
        // channelFlow is cold, so each collection runs directUploadMediaBody again with the same
        // inputStream, offset and sizes. The ProducerScope passed in is the channel the body sends
        // its results through.
        directUploadMediaBody(this, mediaType, inputStream, offset, uploadInfo, completedBytes, contentLength)
    }

    /**
     * The member directory of a group: pages come from the database, which the mediator fills
     * from the network.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun getPeople(groupId: Long): Flow<PagingData<Person>> =
        Pager(
            config = PagingConfig(pageSize = 25),
            remoteMediator = MemberDirectoryMediator(database, mobileApi, groupId),
            pagingSourceFactory = { getPeopleQuery(groupId) }
        ).flow.toPeople()

    /**
     * Reads the pinned groups that getPinnedGroups stored; no network request is made here.
     */
    fun loadPinnedGroups(): Flow<List<Account.Group>> =
        database.pinnedGroupsDao().getPinnedGroups().toPinnedGroups()
}
