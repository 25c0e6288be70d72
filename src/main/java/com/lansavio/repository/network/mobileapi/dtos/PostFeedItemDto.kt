package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * A post with the contents based on the kind of post.
 *
 * @param permission the permission controlling who can see the post
 * @param isEdited true if the post has been edited, otherwise false
 * @param regular the custom contents of a regular post
 * @param forSale the custom contents of a for sale post
 * @param prayer the custom contents of a prayer post
 * @param announcement the custom contents of an announcement post
 * @param article the custom contents of an article post
 * @param eventAnnouncement the custom contents of an event announcement post
 */
@JsonClass(generateAdapter = true)
public data class PostFeedItemDto(
    @JvmField val kind: PostKind,
    @JvmField val text: String? = null,
    @JvmField val mentions: List<MentionDto>? = null,
    @JvmField val permission: PostPermissionDto? = null,
    @JvmField val isEdited: Boolean,
    // kind-specific contents
    @JvmField val regular: RegularPostDto? = null,
    @JvmField val forSale: ForSalePostDto? = null,
    @JvmField val prayer: PrayerPostDto? = null,
    @JvmField val announcement: AnnouncementPostDto? = null,
    @JvmField val article: ArticlePostDto? = null,
    @JvmField val eventAnnouncement: EventAnnouncementPostDto? = null,
)
