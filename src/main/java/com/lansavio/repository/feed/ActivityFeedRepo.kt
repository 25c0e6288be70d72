package com.lansavio.repository.feed

import com.lansavio.mobile.infrastructure.mention.MentionHelpers
import com.lansavio.repository.database.AppDatabase
import com.lansavio.repository.feed.models.Bulletin
import com.lansavio.repository.feed.models.Event
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.lansavio.repository.feed.models.FeedItem
import com.lansavio.repository.feed.models.FeedSortOrder
import kotlinx.coroutines.flow.Flow
import com.lansavio.repository.feed.models.Newsletter
import com.lansavio.repository.feed.models.Note
import com.lansavio.repository.feed.models.Post
import com.lansavio.repository.feed.models.feedItemId
import com.lansavio.repository.feed.models.feedItemKind
import com.lansavio.repository.feed.models.reaction.ReactionKind
import com.lansavio.repository.feed.models.toDto
import com.lansavio.repository.feed.models.toNote
import com.lansavio.repository.feed.models.toPost
import com.lansavio.repository.feed.models.toPostReply
import com.lansavio.repository.feed.models.toReactionCount
import com.lansavio.repository.feed.models.toReactionResult
import com.lansavio.repository.feed.models.toReplyReactionCount
import com.lansavio.repository.infrastructure.exceptions.ForbiddenException
import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.models.accounts.AccountKind
import com.lansavio.repository.models.assets.AmberAsset
import com.lansavio.repository.models.assets.largestImage
import com.lansavio.repository.models.calendar.EventAttendance
import com.lansavio.repository.models.mention.Mention
import com.lansavio.repository.models.post.AccountRankingChange
import com.lansavio.repository.models.post.PostTarget
import com.lansavio.repository.models.post.prayer.Prayer
import com.lansavio.repository.network.http.Http.ResponseException
import com.lansavio.repository.network.mobileapi.dtos.AccountRankingChange as AccountRankingChangeDto
import com.lansavio.repository.network.mobileapi.dtos.AnnouncementPostBannerDto
import com.lansavio.repository.network.mobileapi.dtos.CreateAnnouncementPostRequestDto
import com.lansavio.repository.network.mobileapi.dtos.CreateArticlePostRequestDto
import com.lansavio.repository.network.mobileapi.dtos.CreateForSalePostRequestDto
import com.lansavio.repository.network.mobileapi.dtos.CreatePrayerPostRequestDto
import com.lansavio.repository.network.mobileapi.dtos.CreateReactionRequestDto
import com.lansavio.repository.network.mobileapi.dtos.CreateRegularPostRequestDto
import com.lansavio.repository.network.mobileapi.dtos.CreateReplyReactionRequestDto
import com.lansavio.repository.network.mobileapi.dtos.CreateReplyRequestDto
import com.lansavio.repository.network.mobileapi.dtos.EventAttendanceStatus
import com.lansavio.repository.network.mobileapi.dtos.FeedItemKind
import com.lansavio.repository.network.mobileapi.dtos.FlagFeedItemRequestDto
import com.lansavio.repository.network.mobileapi.dtos.PrayerContent
import com.lansavio.repository.network.mobileapi.dtos.PrayerKind
import com.lansavio.repository.network.mobileapi.dtos.PrayerRecipient
import com.lansavio.repository.network.mobileapi.dtos.RsvpToEventRequestDto
import com.lansavio.repository.network.mobileapi.dtos.UpdateAccountRankingInActivityFeedRequestDto
import com.lansavio.repository.network.mobileapi.dtos.UpdateAnnouncementPostRequestDto
import com.lansavio.repository.network.mobileapi.dtos.UpdateArticlePostRequestDto
import com.lansavio.repository.network.mobileapi.dtos.UpdateForSalePostRequestDto
import com.lansavio.repository.network.mobileapi.dtos.UpdatePrayerPostRequestDto
import com.lansavio.repository.network.mobileapi.dtos.UpdateRegularPostRequestDto
import com.lansavio.repository.network.mobileapi.dtos.UpdateReplyRequestDto
import unnamed.ActivityFeedRepository
import unnamed.AnnouncementDraftPost
import unnamed.ArticleDraftPost
import unnamed.DraftPost
import unnamed.Failure
import unnamed.LocalImage
import unnamed.MobileApi
import unnamed.PrayerDraft
import unnamed.PrayerWithContent
import unnamed.PrayerWithRecipient
import unnamed.SealedKeyBase
import unnamed.Success
import unnamed.toAccount
import unnamed.toAccountKindDto
import unnamed.toMention
import unnamed.toMentionDto
import unnamed.toPostPermissionDto
import unnamed.toPostUpdatePermissionDto
import java.io.IOException

/**
 * Interacts with feed items and loads or saves the user's draft post.
 */
class ActivityFeedRepo(private val database: AppDatabase, internal val mobileApi: MobileApi) : ActivityFeedRepository {
    /**
     * The activity feed in the given order, a page at a time; each refresh gets a new source.
     */
    override fun getActivityFeed(sortOrder: FeedSortOrder): Flow<PagingData<FeedItem>> =
        Pager(PagingConfig(pageSize = 25), pagingSourceFactory = ActivityFeedMediatorFactory(this, sortOrder)).flow

    /**
     * Flag a feed item.
     *
     * @param feedItem [FeedItem] to flag.
     * @return `true` if flagged successfully, `false` otherwise.
     */
    override suspend fun flagFeedItem(feedItem: FeedItem) = try {
        // Only an IOException is turned into `false`. Any other exception thrown by the call
        // propagates to the caller. The same holds for every try block in this class.
        val request = FlagFeedItemRequestDto(feedItem.feedItemKind)
        mobileApi.flagFeedItem(feedItem.feedItemId, request).isSuccessful
    } catch (exception: IOException) {
        false
    }

    /**
     * Create a regular post.
     *
     * @param accountId ID of the account creating the post
     * @param target [PostTarget] post destination
     * @param kind Kind of account creating the post
     * @param text Text; must be non-empty if [url] and [mediaIds] are empty
     * @param url Link; must be non-empty if [text] and [mediaIds] are empty
     * @param mediaIds ID's of staged media to attach; must be non-empty if [text] and [url] are empty
     * @param mentions Mentions
     * @return `success` result with the ID of the new post or `failure` result
     */
    override suspend fun createRegularPost(
        accountId: Long,
        target: PostTarget?,
        kind: AccountKind,
        text: String?,
        url: String?,
        mediaIds: List<String>?,
        mentions: List<Mention>?,
    ) = try {
        // This throws IllegalArgumentException, which the IOException handler does not catch, so
        // the caller receives the exception rather than a Failure. Empty values count as absent:
        // text "", url "" and an empty mediaIds list together fail the check.
        require(
            !text.isNullOrEmpty() ||
                    !mediaIds.isNullOrEmpty() ||
                    !url.isNullOrEmpty(),
        ) {
            "One of text, link, or mediaIds is " +
                    "required to create a regular post."
        }
        val request = CreateRegularPostRequestDto(
            destinationId = accountId,
            text = text,
            url = url,
            mediaIds = mediaIds,
            mentions = mentions?.map { it.toMentionDto() },
            permission = target?.let { it.toPostPermissionDto() },
            author = kind.toAccountKindDto()
        )
        val response = mobileApi.createRegularPost(request)
        val body = response.body()
        if (response.isSuccessful && body != null) {
            Success(body.postId)
        } else {
            // Any unsuccessful response is reported as ForbiddenException, and so is a successful
            // one with no body. The status code is not carried, unlike createReply, which wraps
            // the code in a ResponseException.
            Failure(
                ForbiddenException(null, 1)
            )
        }
    } catch (ex: IOException) {
        Failure(ex)
    }

    /**
     * Create a prayer post.
     *
     * @param accountId ID of the account creating the post
     * @param kind Kind of account creating the post
     * @param prayer A prayer
     * @param target [PostTarget] that is intended to receive the new post
     * @param text Text
     * @param url Link
     * @param mediaIds ID's of staged media to attach
     * @param mentions Mentions
     * @return `success` result with the ID of the new post or `failure` result
     */
    override suspend fun createPrayerPost(
        accountId: Long,
        kind: AccountKind,
        prayer: Prayer,
        target: PostTarget,
        text: String?,
        url: String?,
        mediaIds: List<String>?,
        mentions: List<Mention>?
    ) = try {
        // This `when` is used as a value and has no `else`, so Prayer must be sealed. Adding a
        // Prayer subtype stops compilation here until it is mapped.
        val prayerKind = when (prayer) {
            is Prayer.Petition -> PrayerKind.petition
            is Prayer.Praise -> PrayerKind.praise
            is Prayer.Thanksgiving -> PrayerKind.thanksgiving
            is Prayer.Complaint -> PrayerKind.complaint
            is Prayer.Intercession -> PrayerKind.intercession
            is Prayer.Blessing -> PrayerKind.blessing
            is Prayer.Query -> PrayerKind.query
            is Prayer.Repentance -> PrayerKind.repentance
            is Prayer.Affirmation -> PrayerKind.affirmation
            is Prayer.Other -> PrayerKind.other
        }
        // Mapped by declaration order of the model recipient enum.
        val recipient = when ((prayer as? PrayerWithRecipient)?.recipient?.ordinal) {
            // Prayers that do not implement PrayerWithRecipient send a null recipient. Positions 0
            // to 13 must follow the model enum's declaration order, because reordering that enum
            // silently sends a different recipient. A constant added after position 13 throws
            // NoWhenBranchMatchedException, which is not an IOException and so escapes this
            // method.
            null -> null
            0 -> PrayerRecipient.someone
            1 -> PrayerRecipient.me
            2 -> PrayerRecipient.spouse
            3 -> PrayerRecipient.familyMember
            4 -> PrayerRecipient.groupMember
            5 -> PrayerRecipient.friend
            6 -> PrayerRecipient.coworker
            7 -> PrayerRecipient.acquaintance
            8 -> PrayerRecipient.publicFigure
            9 -> PrayerRecipient.institution
            10 -> PrayerRecipient.region
            11 -> PrayerRecipient.nation
            12 -> PrayerRecipient.world
            13 -> PrayerRecipient.something
            else -> throw NoWhenBranchMatchedException()
        }
        // Mapped by declaration order of the model content enum.
        val content = when ((prayer as? PrayerWithContent)?.content?.ordinal) {
            // Prayers that do not implement PrayerWithContent send null content. Positions 0 to 47
            // are tied to the model enum's declaration order in the same way as the recipient
            // mapping above. Reordering it changes what is sent, and a 49th constant throws
            // NoWhenBranchMatchedException out of this method.
            null -> null
            0 -> PrayerContent.something
            1 -> PrayerContent.healing
            2 -> PrayerContent.mercy
            3 -> PrayerContent.justice
            4 -> PrayerContent.love
            5 -> PrayerContent.joy
            6 -> PrayerContent.peace
            7 -> PrayerContent.patience
            8 -> PrayerContent.kindness
            9 -> PrayerContent.goodness
            10 -> PrayerContent.faithfulness
            11 -> PrayerContent.gentleness
            12 -> PrayerContent.selfControl
            13 -> PrayerContent.provision
            14 -> PrayerContent.protection
            15 -> PrayerContent.chastity
            16 -> PrayerContent.generosity
            17 -> PrayerContent.modesty
            18 -> PrayerContent.wisdom
            19 -> PrayerContent.reconciliation
            20 -> PrayerContent.faith
            21 -> PrayerContent.salvation
            22 -> PrayerContent.knowledge
            23 -> PrayerContent.insight
            24 -> PrayerContent.gratitude
            25 -> PrayerContent.fillingSpirit
            26 -> PrayerContent.comfort
            27 -> PrayerContent.counsel
            28 -> PrayerContent.boldness
            29 -> PrayerContent.courage
            30 -> PrayerContent.rightWords
            31 -> PrayerContent.kingdom
            32 -> PrayerContent.revelation
            33 -> PrayerContent.spiritualGifts
            34 -> PrayerContent.miracle
            35 -> PrayerContent.freedom
            36 -> PrayerContent.deliverance
            37 -> PrayerContent.success
            38 -> PrayerContent.unity
            39 -> PrayerContent.harmony
            40 -> PrayerContent.discernment
            41 -> PrayerContent.deeperRelationship
            42 -> PrayerContent.strength
            43 -> PrayerContent.endurance
            44 -> PrayerContent.help
            45 -> PrayerContent.perseverance
            46 -> PrayerContent.escapeTemptation
            47 -> PrayerContent.forgiveSins
            else -> throw NoWhenBranchMatchedException()
        }
        val request = CreatePrayerPostRequestDto(
            destinationId = accountId,
            text = text,
            url = url,
            mediaIds = mediaIds,
            prayerKind = prayerKind,
            prayerRecipient = recipient,
            prayerContent = content,
            mentions = mentions?.map { it.toMentionDto() },
            permission = target.toPostPermissionDto(),
            author = kind.toAccountKindDto()
        )
        val response = mobileApi.createPrayerPost(request)
        val body = response.body()
        if (response.isSuccessful && body != null) {
            Success(body.postId)
        } else {
            Failure(
                ForbiddenException(null, 1)
            )
        }
    } catch (ex: IOException) {
        Failure(ex)
    }

    /**
     * Create a for-sale post.
     *
     * @param accountId ID of the account creating the post
     * @param kind Kind of account creating the post
     * @param priceOrLowerBound Price of the item listed for sale
     * @param isOrBestOffer Defines whether this listing is priced or "or best offer"
     * @param target [PostTarget] that is intended to receive the new post
     * @param text Text
     * @param url Link
     * @param price Price text
     * @param mediaIds ID's of staged media to attach
     * @param mentions Mentions
     * @return `success` result with the ID of the new post or `failure` result
     */
    @Suppress("LongParameterList")
    override suspend fun createForSalePost(
        accountId: Long,
        kind: AccountKind,
        priceOrLowerBound: Double,
        isOrBestOffer: Boolean,
        target: PostTarget?,
        text: String?,
        url: String?,
        price: String?,
        mediaIds: List<String>?,
        mentions: List<Mention>?
    ) = try {
        // Both the free-text price and the numeric priceOrLowerBound are sent. Only
        // priceOrLowerBound is required by this signature.
        val request = CreateForSalePostRequestDto(
            destinationId = accountId,
            text = text,
            url = url,
            mediaIds = mediaIds,
            location = price,
            price = priceOrLowerBound,
            isOrBestOffer = isOrBestOffer,
            mentions = mentions?.map { it.toMentionDto() },
            permission = target?.let { it.toPostPermissionDto() },
            author = kind.toAccountKindDto()
        )
        val response = mobileApi.createForSalePost(request)
        val body = response.body()
        if (response.isSuccessful && body != null) {
            Success(body.postId)
        } else {
            Failure(
                ForbiddenException(null, 1)
            )
        }
    } catch (ex: IOException) {
        Failure(ex)
    }

    /**
     * Creates an announcement post.
     *
     * @param accountId ID of the account creating the post
     * @param kind Kind of account creating the post
     * @param title Banner title
     * @param description Banner description
     * @param endAnnouncingDate Banner end date
     * @param webAddress Banner web address
     * @param target [PostTarget] that is intended to receive the new post
     * @param startAnnouncingDate Banner start date
     * @param mentions Mentions
     * @return `success` result with the ID of the new post or `failure` result
     */
    @Suppress("LongParameterList")
    override suspend fun createAnnouncementPost(
        accountId: Long,
        kind: AccountKind,
        title: String?,
        description: String?,
        endAnnouncingDate: String?,
        webAddress: String?,
        target: PostTarget?,
        startAnnouncingDate: String?,
        mentions: List<Mention>?
    ) = try {
        val request = CreateAnnouncementPostRequestDto(
            destinationId = accountId,
            title = title!!,
            description = description!!,
            startAnnouncingDate = startAnnouncingDate!!,
            endAnnouncingDate = endAnnouncingDate!!,
            webAddress = webAddress,
            mentions = mentions?.map { it.toMentionDto() },
            permission = target?.let { it.toPostPermissionDto() },
            author = kind.toAccountKindDto()
        )
        val response = mobileApi.createAnnouncementPost(request)
        val body = response.body()
        if (response.isSuccessful && body != null) {
            Success(body.postId)
        } else {
            Failure(
                ForbiddenException(null, 1)
            )
        }
    } catch (ex: IOException) {
        Failure(ex)
    }

    /**
     * Create an article post.
     *
     * @param accountId ID of the account creating the post
     * @param kind Kind of account creating the post
     * @param htmlText Body
     * @param title Title
     * @param target [PostTarget] that is intended to receive the new post
     * @param heroPhotoMediaId ID of staged media to attach as the hero photo
     * @param heroPhotoCaption Caption for hero photo
     * @param mentions Mentions
     * @return `success` result with the ID of the new post or `failure` result
     */
    override suspend fun createArticlePost(
        accountId: Long,
        kind: AccountKind,
        htmlText: String?,
        title: String?,
        target: PostTarget?,
        heroPhotoMediaId: String?,
        heroPhotoCaption: String?,
        mentions: List<Mention>?
    ) = try {
        val request = CreateArticlePostRequestDto(
            destinationId = accountId,
            title = title!!,
            htmlText = htmlText!!,
            heroPhotoMediaId = heroPhotoMediaId,
            heroPhotoCaption = heroPhotoCaption,
            mentions = mentions?.map { it.toMentionDto() },
            permission = target?.let { it.toPostPermissionDto() },
            author = kind.toAccountKindDto()
        )
        val response = mobileApi.createArticlePost(request)
        val body = response.body()
        if (response.isSuccessful && body != null) {
            Success(body.postId)
        } else {
            Failure(
                ForbiddenException(null, 1)
            )
        }
    } catch (ex: IOException) {
        Failure(ex)
    }

    /**
     * Update an article post.
     *
     * @param id ID of post
     * @param title Title
     * @param htmlText Body
     * @param heroPhotoMediaId ID of staged media to attach as the hero photo
     * @param heroPhotoCaption Caption for hero photo
     * @param mentions Mentions
     * @param target [PostTarget] for the post
     * @return `true` if updated successfully, `false` otherwise.
     */
    override suspend fun updateArticlePost(
        id: Long,
        title: String?,
        htmlText: String?,
        heroPhotoMediaId: String?,
        heroPhotoCaption: String?,
        mentions: List<Mention>?,
        target: PostTarget?
    ) = try {
        // Updates build their permission with toPostUpdatePermissionDto, not the
        // toPostPermissionDto used by the create methods. A null target sends no permission.
        val request = UpdateArticlePostRequestDto(
            htmlText = htmlText,
            title = title,
            heroPhotoMediaId = heroPhotoMediaId,
            heroPhotoCaption = heroPhotoCaption,
            mentions = mentions?.map { it.toMentionDto() },
            permission = target?.let { it.toPostUpdatePermissionDto() }
        )
        mobileApi.updateArticlePost(id, request).isSuccessful
    } catch (ex: IOException) {
        false
    }

    /**
     * Update an announcement post.
     *
     * @param id ID of post
     * @param title Banner title
     * @param description Banner description
     * @param endAnnouncingDate Banner end date
     * @param webAddress Banner web address
     * @param bannerImage Banner image
     * @param mentions Mentions
     * @param target Group the post is for
     * @return `true` if updated successfully, `false` otherwise.
     */
    @Suppress("LongParameterList")
    override suspend fun updateAnnouncementPost(
        id: Long,
        title: String?,
        description: String?,
        endAnnouncingDate: String?,
        webAddress: String?,
        bannerImage: AmberAsset.ImageSet?,
        mentions: List<Mention>?,
        target: PostTarget.Group?
    ) = try {
        // Only a group target is accepted for announcement updates, while the other update methods
        // take any PostTarget.
        val request = UpdateAnnouncementPostRequestDto(
            title = title,
            description = description,
            endAnnouncingDate = endAnnouncingDate,
            webAddress = webAddress,
            banner = bannerImage?.let { AnnouncementPostBannerDto(it.id.toInt(), it.largestImage.uri) },
            mentions = mentions?.map { it.toMentionDto() },
            permission = target?.let { it.toPostUpdatePermissionDto() }
        )
        mobileApi.updateAnnouncementPost(id, request).isSuccessful
    } catch (ex: IOException) {
        false
    }

    /**
     * Update a for-sale post.
     *
     * @param id ID of post
     * @param text Text
     * @param url Link
     * @param mediaIds Media ID's
     * @param price Updated price text
     * @param priceOrLowerBound Updated price
     * @param isOrBestOffer Denotes whether this listing is priced or "or best offer"
     * @param isSold Denotes whether this listing is sold
     * @param mentions Mentions
     * @param target [PostTarget] for the post
     * @return `true` if updated successfully, `false` otherwise.
     */
    @Suppress("LongParameterList")
    override suspend fun updateForSalePost(
        id: Long,
        text: String?,
        url: String?,
        mediaIds: List<String>?,
        price: String?,
        priceOrLowerBound: Double?,
        isOrBestOffer: Boolean?,
        isSold: Boolean?,
        mentions: List<Mention>?,
        target: PostTarget?
    ) = try {
        val request = UpdateForSalePostRequestDto(
            text = text,
            previewUrl = url,
            mediaIds = mediaIds,
            location = price,
            price = priceOrLowerBound,
            isOrBestOffer = isOrBestOffer,
            isSold = isSold,
            mentions = mentions?.map { it.toMentionDto() },
            permission = target?.let { it.toPostUpdatePermissionDto() }
        )
        mobileApi.updateForSalePost(id, request).isSuccessful
    } catch (ex: IOException) {
        false
    }

    /**
     * Update a regular post.
     *
     * @param id ID of post
     * @param text Text
     * @param url Link
     * @param mediaIds Media ID's
     * @param mentions Mentions
     * @param target [PostTarget] for the post
     * @return `true` if updated successfully, `false` otherwise.
     */
    override suspend fun updateRegularPost(
        id: Long,
        text: String?,
        url: String?,
        mediaIds: List<String>?,
        mentions: List<Mention>?,
        target: PostTarget?
    ) = try {
        val request = UpdateRegularPostRequestDto(
            text = text,
            url = url,
            mediaIds = mediaIds,
            mentions = mentions?.map { it.toMentionDto() },
            permission = target?.let { it.toPostUpdatePermissionDto() }
        )
        mobileApi.updateRegularPost(id, request).isSuccessful
    } catch (ex: IOException) {
        false
    }

    /**
     * Update a prayer post.
     *
     * @param id ID of post
     * @param text Text
     * @param url Link
     * @param mediaIds Media ID's
     * @param mentions Mentions
     * @param target [PostTarget] for the post
     * @return `true` if updated successfully, `false` otherwise.
     */
    override suspend fun updatePrayerPost(
        id: Long,
        text: String?,
        url: String?,
        mediaIds: List<String>?,
        mentions: List<Mention>?,
        target: PostTarget?
    ) = try {
        val request = UpdatePrayerPostRequestDto(
            text = text,
            mediaIds = mediaIds,
            permission = target?.let { it.toPostUpdatePermissionDto() },
            url = url,
            mentions = mentions?.map { it.toMentionDto() }
        )
        mobileApi.updatePrayerPost(id, request).isSuccessful
    } catch (ex: IOException) {
        false
    }

    /**
     * Update an existing reply.
     *
     * @param id Reply ID.
     * @param parentId ID of parent feed item.
     * @param text Reply text.
     * @param mentions Mentions.
     * @param url Link text.
     * @return `true` if updated successfully, `false` otherwise.
     */
    override suspend fun updateReply(
        id: Long,
        parentId: Long,
        text: String?,
        mentions: List<Mention>?,
        url: String?
    ) = try {
        val request = UpdateReplyRequestDto(
            text = text,
            mentions = mentions?.map { it.toMentionDto() },
            url = url
        )
        // The API takes the reply ID first and the parent feed item ID second.
        mobileApi.updateReply(id, parentId, request).isSuccessful
    } catch (ex: IOException) {
        false
    }

    /**
     * Create a reply on a feed item.
     *
     * @param feedItem [FeedItem] to reply to.
     * @param text Reply text.
     * @param url Link text.
     * @param mediaIds Media ID's.
     * @param mentions Mentions.
     * @param parentReplyId ID of the reply being answered, if any.
     * @return [Success] with the ID of the new reply or a [Failure].
     */
    override suspend fun createReply(
        feedItem: FeedItem,
        text: String?,
        url: String?,
        mediaIds: List<String>?,
        mentions: List<Mention>?,
        parentReplyId: Long?
    ) = try {
        val request = CreateReplyRequestDto(
            feedItem.feedItemKind,
            text,
            mentions?.map { it.toMentionDto() },
            url,
            mediaIds,
            parentReplyId
        )
        val response = mobileApi.createReply(feedItem.feedItemId, request)
        if (response.isSuccessful) {
            // A successful response is assumed to carry a body. If it is missing, `!!` throws
            // NullPointerException, which the IOException handler does not catch.
            val body = response.body()!!
            Success(body.replyId)
        } else {
            // Unlike the create-post methods, the HTTP status code is kept in the failure.
            Failure(ResponseException(response.code(), null))
        }
    } catch (exception: IOException) {
        Failure(exception)
    }

    /**
     * Delete a feed item.
     *
     * @param feedItem [FeedItem] to be deleted.
     * @return `true` if deleted successfully, `false` otherwise.
     */
    override suspend fun deleteFeedItem(feedItem: FeedItem) = try {
        // Post.EventAnnouncement must stay before the general Post branch. If it came later,
        // announcements would match `is Post` and be removed with deletePost instead of deleting
        // their calendar event. Newsletter and bulletin IDs are passed as strings, and the `when`
        // throws NoWhenBranchMatchedException for any FeedItem subtype not listed here.
        when (feedItem) {
            is Post.EventAnnouncement -> mobileApi.deleteEventPost(feedItem.calendarItem.id)
            is Post -> mobileApi.deletePost(feedItem.feedItemId)
            is Newsletter -> mobileApi.deleteNewsletter(feedItem.feedItemId.toString())
            is Bulletin -> mobileApi.deleteBulletin(feedItem.feedItemId.toString())
            is Note -> mobileApi.deleteNote(feedItem.feedItemId)
            is Event -> mobileApi.deleteEventPost(feedItem.calendarItem.id)
            else -> throw NoWhenBranchMatchedException()
        }.isSuccessful
    } catch (exception: IOException) {
        false
    }

    /**
     * Flag a reply in a feed item.
     *
     * @param id Reply ID.
     * @param feedItemId ID of parent feed item.
     * @return `true` if flagged successfully, `false` otherwise.
     */
    override suspend fun flagReply(id: Long, feedItemId: Long) = try {
        // The API takes the feed item ID first and the reply ID second.
        mobileApi.flagReply(feedItemId, id).isSuccessful
    } catch (exception: IOException) {
        false
    }

    /**
     * Delete a reply in a feed item.
     *
     * @param id Reply ID.
     * @param feedItemId ID of parent feed item.
     * @return `true` if deleted successfully, `false` otherwise.
     */
    override suspend fun deleteReply(id: Long, feedItemId: Long) = try {
        // The API takes the reply ID first and the feed item ID second.
        mobileApi.deleteReply(id, feedItemId).isSuccessful
    } catch (exception: IOException) {
        false
    }

    /**
     * Update an account's ranking in the activity feed.
     *
     * @param accountId Account ID.
     * @param accountRankingChange The new ranking change for the account within the user's activity feed.
     * @return `true` if updated successfully, `false` otherwise.
     */
    override suspend fun updateAccountRankingInFeed(accountId: Long, accountRankingChange: AccountRankingChange) = try {
        // Mapped by declaration order of the model enum.
        val rankingStatus =
            when (accountRankingChange.ordinal) {
                // Positions 0 to 3 must follow the model enum's declaration order. A reordered
                // enum sends a different ranking change, and a fifth constant throws
                // NoWhenBranchMatchedException, which escapes this method.
                0 -> AccountRankingChangeDto.more
                1 -> AccountRankingChangeDto.less
                2 -> AccountRankingChangeDto.mute
                3 -> AccountRankingChangeDto.reset
                else -> throw NoWhenBranchMatchedException()
            }
        mobileApi.updateAccountRanking(accountId, UpdateAccountRankingInActivityFeedRequestDto(rankingStatus)).isSuccessful
    } catch (ex: IOException) {
        false
    }

    /**
     * Add a reaction to a post.
     *
     * @param feedItem [FeedItem] to add the reaction.
     * @param reactionKind Reaction kind to add.
     * @return [Success] with updated reaction metadata or a [Failure].
     */
    override suspend fun createFeedItemReaction(feedItem: FeedItem, reactionKind: ReactionKind) =
        try {
            val reactionRequestDto = CreateReactionRequestDto(
                feedItem.feedItemKind,
                reactionKind.toDto()
            )
            val response = mobileApi.createReaction(feedItem.feedItemId, reactionRequestDto)
            if (response.isSuccessful) {
                // A successful response is assumed to carry a body, and a missing one throws
                // NullPointerException past the IOException handler.
                val body = response.body()!!
                // Counts that toReactionCount cannot map are dropped. If a kind appears twice, the
                // later count wins, so [(like, 3), (like, 5)] becomes {like=5}. A null list gives
                // an empty map rather than a failure.
                Success(
                    body.counts
                        ?.mapNotNull { it.toReactionCount() }
                        ?.associate { it.kind to it.count }
                        .orEmpty()
                )
            } else {
                Failure(ResponseException(response.code(), null))
            }
        } catch (exception: IOException) {
            Failure(exception)
        }

    /**
     * Delete a reaction from a post.
     *
     * @param feedItem [FeedItem] to delete the reaction from.
     * @return [Success] with updated reaction metadata or a [Failure].
     */
    override suspend fun deleteFeedItemReaction(feedItem: FeedItem) =
        try {
            val response = mobileApi.deleteReaction(feedItem.feedItemId, feedItem.feedItemKind)
            if (response.isSuccessful) {
                // The body is handled the same way as in createFeedItemReaction: dropped
                // unmappable entries, last count wins per kind, and an empty map for a null list.
                val body = response.body()!!
                Success(
                    body.counts
                        ?.mapNotNull { it.toReactionCount() }
                        ?.associate { it.kind to it.count }
                        .orEmpty()
                )
            } else {
                Failure(ResponseException(response.code(), null))
            }
        } catch (exception: IOException) {
            Failure(exception)
        }

    /**
     * Add a reaction to a reply.
     *
     * @param postId Post ID.
     * @param replyId Reply ID.
     * @param reactionKind Reaction kind to add.
     * @return [Success] with updated reply reaction metadata or a [Failure].
     */
    override suspend fun createReplyReaction(postId: Long, replyId: Long, reactionKind: ReactionKind) =
        try {
            val reactionRequestDto = CreateReplyReactionRequestDto(reactionKind.toDto())
            // The API takes the reply ID first and the post ID second, which is the reverse of
            // this method's parameters.
            val response = mobileApi.createReplyReaction(replyId, postId, reactionRequestDto)
            if (response.isSuccessful) {
                val body = response.body()!!
                // A null reactionCounts yields an empty map instead of a failure.
                Success(
                    body.counts
                        ?.toReplyReactionCount()
                        .orEmpty()
                )
            } else {
                Failure(ResponseException(response.code(), null))
            }
        } catch (exception: IOException) {
            Failure(exception)
        }

    /**
     * Delete a reaction from a reply.
     *
     * @param postId Post ID.
     * @param replyId Reply ID.
     * @return [Success] with updated reply reaction metadata or a [Failure].
     */
    override suspend fun deleteReplyReaction(postId: Long, replyId: Long) =
        try {
            // The IDs are passed in reply, post order, matching createReplyReaction.
            val response = mobileApi.deleteReplyReaction(replyId, postId)
            if (response.isSuccessful) {
                val body = response.body()!!
                Success(
                    body.counts
                        ?.toReplyReactionCount()
                        .orEmpty()
                )
            } else {
                Failure(ResponseException(response.code(), null))
            }
        } catch (exception: IOException) {
            Failure(exception)
        }

    /**
     * Gets a list with the replies for this feed item
     *
     * @param feedItemId ID of the feed item.
     * @param feedItemKind [FeedItemKind] of the feed item.
     * @param continuationToken Paging continuation token.
     * @param pageSize Number of comments to fetch.
     */
    suspend fun doGetReplies(
        feedItemId: Long,
        feedItemKind: FeedItemKind,
        continuationToken: Int,
        pageSize: Int
    ) =
        try {
            // continuationToken is an Int page position passed through unchanged. The response's
            // replies list is assumed to be non-null.
            val response = mobileApi.getReplies(feedItemId, feedItemKind, continuationToken, pageSize)
            if (response.isSuccessful) {
                val body = response.body()!!
                Success(body.replies.map { it.toPostReply() })
            } else {
                Failure(ResponseException(response.code(), null))
            }
        } catch (exception: IOException) {
            Failure(exception)
        }

    /**
     * Gets a list with the reactions for this post
     *
     * @param feedItem [FeedItem] to get reactions.
     */
    override suspend fun getFeedItemReactions(feedItem: FeedItem) =
        try {
            val response = mobileApi.getReactions(feedItem.feedItemId, feedItem.feedItemKind)
            if (response.isSuccessful) {
                val body = response.body()!!
                // Entries that toReactionResult cannot map are dropped. The pairs are sorted by
                // their first element before toMap, and because toMap keeps insertion order, the
                // map iterates in that sorted order. For a repeated key, the later value wins and
                // the key keeps its first position. A null infos list gives an empty map.
                Success(
                    body.infos?.mapNotNull { it.toReactionResult() }
                        ?.sortedWith(compareBy { it.first })
                        ?.toMap()
                        .orEmpty()
                )
            } else {
                Failure(ResponseException(response.code()))
            }
        } catch (exception: IOException) {
            Failure(exception)
        }

    /**
     * Gets a list with the reactions for this reply
     *
     * @param replyId First ID, passed second to the API.
     * @param msgId Second ID, passed first to the API.
     */
    override suspend fun getReplyReactions(replyId: Long, msgId: Long) =
        try {
            // The API receives msgId first and replyId second.
            val response = mobileApi.getReplyReactions(msgId, replyId)
            if (response.isSuccessful) {
                val body = response.body()!!
                Success(
                    body.infos?.mapNotNull { it.toReactionResult() }
                        ?.sortedWith(compareBy { it.first })
                        ?.toMap()
                        .orEmpty()
                )
            } else {
                Failure(ResponseException(response.code()))
            }
        } catch (exception: IOException) {
            Failure(exception)
        }

    /**
     * Get single post.
     *
     * @param feedItemId post ID
     * @return success result with the post or failure result
     */
    override suspend fun getPost(feedItemId: Long) =
        try {
            // isSuccessful is never checked here. Any response whose body yields a post counts as
            // success, and every other response becomes a failure carrying its status code, even a
            // 2xx response.
            val response = mobileApi.getPost(feedItemId)
            val body = response.body()
            val post = body?.post?.toPost()

            if (post != null)
                Success(post)
            else
                Failure(ResponseException(response.code(), null))
        } catch (ex: IOException) {
            Failure(ex)
        }

    /**
     * Gets a note from the mobile api.
     *
     * @param noteId Identifier for the Note
     * @return success result with the note or failure result
     */
    override suspend fun getNote(noteId: Long) =
        try {
            val response = mobileApi.getNote(noteId)
            if (response.isSuccessful) {
                // A successful response is assumed to carry a body, and a missing one throws
                // NullPointerException past the IOException handler.
                val body = response.body()!!
                Success(body.note.toNote())
            } else {
                Failure(ResponseException(response.code(), null))
            }
        } catch (ex: IOException) {
            Failure(ex)
        }

    /**
     * Deletes post from the mobile api.
     * @param id Identifier for the post
     * @return boolean for success or failure
     */
    override suspend fun deletePost(id: Long) = try {
        val response = mobileApi.deletePost(id)
        response.isSuccessful
    } catch (exception: IOException) {
        false
    }

    /**
     * Deletes note from the mobile api.
     * @param id Identifier for the note
     * @return boolean for success or failure
     */
    override suspend fun deleteNote(id: Long) = try {
        val response = mobileApi.deleteNote(id)
        response.isSuccessful
    } catch (exception: IOException) {
        false
    }

    /**
     * Load a user's current draft post.
     *
     * @return Data about a user's draft post, or `null` if no draft post.
     */
    override suspend fun loadDraftPost() =
        database.postDraftDao().loadDraft()

    /** Drops the user's draft post, as posting it does. */
    override suspend fun clearDraftPost() = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        database.postDraftDao().clear(1L)
    }

    /** @suppress */
    override suspend fun saveDraftPost(
        post: DraftPost
    ) {
        MentionHelpers.runInTransaction(database) {
            // Save post content; the single draft post is stored under ID 1.
            val draftPostDao = database.postDraftDao()
            // Because the ID is fixed, every save targets the same draft record.
            draftPostDao.save(post, 1L)

            // A null stagedMedia list skips the media write entirely. An empty list still calls
            // insert.
            post.stagedMedia?.let {
                // Staged media are inserted with announcementId = 1L, the same fixed value as the
                // draft ID.
                val stagedMediaDao = database.assetDao()
                stagedMediaDao.insert(
                    assets = it as List<SealedKeyBase>,
                    announcementId = 1L
                )
            }

            // Save staged media for cover image.
            post.articleDraft?.apply {
                // A cover image is written only when the draft has an article section and that
                // section holds an image.
                if (coverImage != null) {
                    val assets = database.assetDao()
                    // The compiler does not smart-cast this property after the null check, so `!!`
                    // restates it. The asset is passed as loggedInAccountId = 1L.
                    assets.insert(
                        listOf(coverImage!!),
                        loggedInAccountId = 1L
                    )
                }
            }
        }
    }

    /** @suppress */
    override suspend fun rsvpToEvent(id: Long, uid: String?, eventAttendance: EventAttendance, recurrenceInstanceDate: Int?) = try {
        // Mapped by declaration order of the model enum.
        val attendanceStatus = when (eventAttendance.ordinal) {
            // Positions 0 to 2 must follow the model enum's declaration order. A reordered enum
            // sends a different answer, and a fourth constant throws NoWhenBranchMatchedException,
            // which escapes this method.
            0 -> EventAttendanceStatus.yes
            1 -> EventAttendanceStatus.no
            2 -> EventAttendanceStatus.maybe
            else -> throw NoWhenBranchMatchedException()
        }
        // The Int is the guest count; null is sent as null.
        val request = RsvpToEventRequestDto(
            attendingStatus = attendanceStatus,
            guestCount = recurrenceInstanceDate
        )
        // The numeric event ID is sent as a string, and a null uid is passed through unchanged.
        mobileApi.rsvpToEvent(id.toString(), uid, request).isSuccessful
    } catch (ex: IOException) {
        false
    }
}
