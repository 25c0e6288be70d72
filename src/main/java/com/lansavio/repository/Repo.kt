package com.lansavio.repository

import com.lansavio.repository.database.AppDatabase
import com.lansavio.repository.database.EmojiDatabase
import com.lansavio.repository.models.featuredgroup.settings.SettingsKind
import com.lansavio.repository.models.memberdirectory.Person
import com.lansavio.repository.network.http.Http
import com.lansavio.repository.network.mobileapi.dtos.AccountDto
import com.lansavio.repository.network.mobileapi.dtos.AccountKind
import com.lansavio.repository.network.mobileapi.dtos.PersonDto
import com.lansavio.repository.network.mobileapi.dtos.PersonRecordScope
import java.io.IOException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.AppPreferences
import unnamed.AssetUploadApi
import unnamed.DirectUploadInfo
import unnamed.Dispatcher
import unnamed.Dispatcher3
import unnamed.Logger3
import unnamed.MailingListService
import unnamed.MobileApi
import unnamed.NavHeaderState
import unnamed.Provider2
import unnamed.Repository
import unnamed.ResetPasswordService
import unnamed.UploadFailed
import unnamed.UploadProgress
import unnamed.UploadResumable
import unnamed.toPerson
import unnamed.toPersonModel
import unnamed.toPersonRecord
import unnamed.toSettingsKind

class Repo(
    private val currentUser: Provider2,
    private val keyValueStore: Dispatcher3,
    private val database: AppDatabase,
    private val mobileApi: MobileApi,
    private val assetMobileApi: AssetUploadApi,
    private val anonymousMobileApi: ResetPasswordService,
    private val marketingMobileApi: MailingListService,
    private val lowPriorityMobileApi: MobileApi,
    private val directUploadApi: Dispatcher,
    private val emojiDatabase: EmojiDatabase,
) : Repository {
    override val featuredGroups: Flow<List<FetchFeaturedGroupResponse>> = database.featuredGroupDao().getFeaturedGroupsFlow()
        .map {
            // membershipInfo is always an empty string for cached groups.
            it.map { FetchFeaturedGroupResponse(
                featuredGroup = it.toFeaturedGroupModel(),
                membershipInfo = ""
            ) }
        }

    /**
     * Returns null when no record is found or the request throws an IOException.
     */
    override suspend fun getCurrentUserPersonRecord(accountId: Long): Person? {
        val featuredGroup = database.featuredGroupDao().getFeaturedGroups()
        return try {
            // With no featured group, or one owned by another account, the cache is skipped and
            // the network is always queried.
            val featuredGroupAccountId = featuredGroup?.featuredGroup?.accountId
            // If the featured group belongs to this account, check the member directory for a cached
            // record for the current user.
            val personRecord = if (featuredGroupAccountId != null && featuredGroupAccountId == accountId) {
                database.memberDirectoryDao().getPersonRecord(currentUser.get().userId)
            } else {
                null
            }
            if (personRecord != null) {
                // Refresh the cached record from the network, then return the cached record.
                coroutineScope {
                    // coroutineScope returns only after the launched refresh finishes, so the
                    // cached record is returned after the network call, and an IOException from
                    // the refresh reaches the catch below.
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
                    response.toPersonModel()
                }
            }
        } catch (e: IOException) {
            null
        }
    }

    private suspend fun getCurrentUserRecordFromNetwork(accountId: Long, featuredGroupAccountId: Long?): PersonDto? {
        // Search for the current user's own person record.
        val currentUserRecordNetwork = mobileApi.searchPersonRecords(
            accountId = accountId,
            query = "",
            scope = PersonRecordScope.mine,
            limit = null,
            offset = null
        ).body()?.people?.firstOrNull()
        // If the featured group belongs to this account, store the record in the member directory
        // together with the current user's account.
        // Otherwise, just return the network result.
        if (featuredGroupAccountId != null && featuredGroupAccountId == accountId && currentUserRecordNetwork != null) {
            database.memberDirectoryDao().insert(currentUserRecordNetwork.toPersonRecord())
            // The stored copy gets the current user's id and alias as its account; the alias is an
            // empty string when none is saved.
            database.memberDirectoryDao().savePersonWithAccountId(
               currentUserRecordNetwork.copy(account = AccountDto(
                   id = currentUser.get().userId,
                   kind = AccountKind.user,
                   alias = (keyValueStore as AppPreferences).sharedPreferences.getString("CURRENT_USER_ALIAS", "")!!
               ))
            )
            return currentUserRecordNetwork
        } else {
            return currentUserRecordNetwork
        }
    }

    private fun getCachedCurrentUserInfo(): NavHeaderState {
        Logger3.warn("Failed to recieve updated account info for the current user." +
            "Falling back to cached values.")
        // keyValueStore must be an AppPreferences, or the cast throws.
        return with(keyValueStore as AppPreferences) {
            // Featured group fields are always null here, and the avatar is null when none is
            // saved.
            NavHeaderState(
                userName = sharedPreferences.getString("CURRENT_USER_ALIAS", "")!!,
                userEmail = getCurrentUserEmail(),
                userAvatarURL = sharedPreferences.getString("CURRENT_USER_AVATAR_URL", null),
                featuredGroupLogo = null,
                featuredGroupTitle = null,
                isAccountWarningBannerVisible = isCurrentUserBanned()
            )
        }
    }

    override suspend fun getDirectUploadStatus(uploadInfo: DirectUploadInfo, totalSize: Long) = try {
        // Construct the request headers for querying the upload status.
        val contentRange = "bytes */$totalSize"
        // The `*` in place of a byte range sends no data, so the server only reports how much of
        // the upload it holds.
        val response = directUploadApi.queryUploadStatus(uploadInfo.uploadUrl, contentRange).raw()

        // Parse the response to determine the current status.
        when (response.code) {
            200, 201 -> {
                // Completed
                UploadProgress(uploadInfo, 1f)
            }
            308 -> {
                // Resume Incomplete: Extract the last uploaded byte index
                val rangeRegex = Regex("^bytes=(\\d+)-(\\d+)")
                val lastUploadedByte = response.headers["range"]?.let { rangeHeader ->
                    rangeRegex.find(rangeHeader)?.groups?.firstOrNull()?.value?.toLong()
                } ?: 0L
                // With no range header, the resumable offset is 0.
                UploadResumable(uploadInfo, lastUploadedByte)
            }
            else -> {
                // Any other status becomes a failure carrying the HTTP code; an IOException
                // becomes a failure below.
                UploadFailed(Http.ResponseException(response.code, null))
            }
        }
    } catch (e: IOException) {
        UploadFailed(IOException("Request failed for getDirectUploadStatus", e))
    }

    override suspend fun getFeaturedGroupSettings(featuredGroupId: Long): SettingsKind? {
        try {
            val response = mobileApi.getFeaturedGroupScreenSettings(featuredGroupId)
            // A missing body or missing settings gives null; only IOException is caught, so other
            // errors propagate.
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

}
