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
    @JvmField val id: Long,
    @JvmField val kind: PostKind,
    @JvmField val text: String? = null,
    @JvmField val mentions: List<MentionDto>? = null,
    @JvmField val source: AccountInfoDto,
    @JvmField val destination: AccountInfoDto,
    @JvmField val mediaDestinationId: Long,
    @JvmField val permission: PostPermissionDto? = null,
    @JvmField val createdDate: String? = null,
    @JvmField val actions: List<PostAction>? = null,
    @JvmField val myReactionKind: ReactionKind? = null,
    @JvmField val reactionCounts: List<ReactionCountDto>? = null,
    @JvmField val recentReactionName: String? = null,
    @JvmField val isEdited: Boolean,
    @JvmField val replyCount: Int? = null,
    @JvmField val flagCount: Int? = null,
    // kind-specific contents
    @JvmField val regular: RegularPostDto? = null,
    @JvmField val forSale: ForSalePostDto? = null,
    @JvmField val prayer: PrayerPostDto? = null,
    @JvmField val announcement: AnnouncementPostDto? = null,
    @JvmField val article: ArticlePostDto? = null,
    @JvmField val eventAnnouncement: EventAnnouncementPostDto? = null,
)
