/*
 * Models one activity-feed entry as Moshi decodes it: an entry kind, a source and a destination
 * account, reaction and reply tallies, and optional payload objects for posts, events,
 * newsletters, bulletins and notes. GetActivityFeedResponseDto carries a list of these. Decoding
 * fails if any required field is missing.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Fields without defaults (id, kind, source, destination, mediaDestinationId, createdDate) must be
 * present and non-null, or the generated adapter throws. createdDate stays a raw string.
 * Newsletter and bulletin share one payload type, so both are read with the same shape.
 */
@JsonClass(generateAdapter = true)
public data class FeedItemDto(
    @JvmField val id: Long,
    @JvmField val kind: com.lansavio.repository.network.mobileapi.dtos.FeedItemKind,
    @JvmField val source: com.lansavio.repository.network.mobileapi.dtos.AccountInfoDto,
    @JvmField val destination: com.lansavio.repository.network.mobileapi.dtos.AccountInfoDto,
    @JvmField val destinationRanking: com.lansavio.repository.network.mobileapi.dtos.AccountRankingChange? = null,
    @JvmField val mediaDestinationId: Long,
    @JvmField val createdDate: String,
    @JvmField val actions: List<PostAction>? = null,
    @JvmField val myReactionKind: com.lansavio.repository.network.mobileapi.dtos.ReactionKind? = null,
    @JvmField val reactionCounts: List<ReactionCountDto>? = null,
    @JvmField val recentReactionName: String? = null,
    @JvmField val replyCount: Int? = null,
    @JvmField val replies: List<ReplyDto>? = null,
    @JvmField val flagCount: Int? = null,
    @JvmField val post: com.lansavio.repository.network.mobileapi.dtos.PostFeedItemDto? = null,
    @JvmField val event: com.lansavio.repository.network.mobileapi.dtos.EventFeedItemDto? = null,
    @JvmField val newsletter: com.lansavio.repository.network.mobileapi.dtos.NewsletterFeedItemDto? = null,
    @JvmField val bulletin: com.lansavio.repository.network.mobileapi.dtos.NewsletterFeedItemDto? = null,
    @JvmField val note: com.lansavio.repository.network.mobileapi.dtos.NoteFeedItemDto? = null
)
