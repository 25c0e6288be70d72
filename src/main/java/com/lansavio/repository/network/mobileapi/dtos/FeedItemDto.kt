package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at compile time. id, kind, source, destination, mediaDestinationId
 * and createdDate have no default, so a response missing any of them fails to parse. createdDate
 * stays a raw string. newsletter and bulletin share one payload type.
 */
@JsonClass(generateAdapter = true)
public data class FeedItemDto(
    val id: Long,
    val kind: com.lansavio.repository.network.mobileapi.dtos.FeedItemKind,
    val source: com.lansavio.repository.network.mobileapi.dtos.AccountInfoDto,
    val destination: com.lansavio.repository.network.mobileapi.dtos.AccountInfoDto,
    val destinationRanking: com.lansavio.repository.network.mobileapi.dtos.AccountRankingChange? = null,
    val mediaDestinationId: Long,
    val createdDate: String,
    val actions: List<*>? = null,
    val myReactionKind: com.lansavio.repository.network.mobileapi.dtos.ReactionKind? = null,
    val reactionCounts: List<*>? = null,
    val recentReactionName: String? = null,
    val replyCount: Int? = null,
    val replies: List<*>? = null,
    val flagCount: Int? = null,
    val post: com.lansavio.repository.network.mobileapi.dtos.PostFeedItemDto? = null,
    val event: com.lansavio.repository.network.mobileapi.dtos.EventFeedItemDto? = null,
    val newsletter: com.lansavio.repository.network.mobileapi.dtos.NewsletterFeedItemDto? = null,
    val bulletin: com.lansavio.repository.network.mobileapi.dtos.NewsletterFeedItemDto? = null,
    val note: com.lansavio.repository.network.mobileapi.dtos.NoteFeedItemDto? = null
)
