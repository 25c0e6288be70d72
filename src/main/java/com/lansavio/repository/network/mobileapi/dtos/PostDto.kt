package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * A post with the contents based on the kind of post.
 *
 * @param id a unique identifier for the post
 * @param source the account that originated the post
 * @param destination the account where the post appears
 * @param mediaDestinationId the identifier of the media destination of the post
 * @param permission the permission controlling who can see the post
 * @param createdDate the date and time the post was created
 * @param actions the actions the requesting user can take on the post
 * @param myReactionKind the type of reaction the requesting user put on the post
 * @param reactionCounts a summary of the reactions made to the post
 * @param recentReactionName the name of the most recent reaction to the post (if any)
 * @param isEdited true if the post has been edited, otherwise false
 * @param replyCount the number of replies that have been posted to the post (if any)
 * @param regular the custom contents of a regular post
 * @param forSale the custom contents of a for sale post
 * @param prayer the custom contents of a prayer post
 * @param announcement the custom contents of an announcement post
 * @param article the custom contents of an article post
 * @param eventAnnouncement the custom contents of an event announcement post
 */
@JsonClass(generateAdapter = true)
public data class PostDto(
    val id: Long,
    val kind: PostKind,
    val text: String? = null,
    val mentions: List<*>? = null,
    val source: AccountInfoDto,
    val destination: AccountInfoDto,
    val mediaDestinationId: Long,
    val permission: PostPermissionDto? = null,
    val createdDate: String? = null,
    val actions: List<*>? = null,
    val myReactionKind: ReactionKind? = null,
    val reactionCounts: List<*>? = null,
    val recentReactionName: String? = null,
    val isEdited: Boolean,
    val replyCount: Int? = null,
    val flagCount: Int? = null,
    // kind-specific contents
    val regular: RegularPostDto? = null,
    val forSale: ForSalePostDto? = null,
    val prayer: PrayerPostDto? = null,
    val announcement: AnnouncementPostDto? = null,
    val article: ArticlePostDto? = null,
    val eventAnnouncement: EventAnnouncementPostDto? = null,
)
