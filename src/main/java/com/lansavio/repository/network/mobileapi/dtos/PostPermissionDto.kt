package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * The permission needed to see a post.
 *
 * @param destinationKind the kind of account the post is associated with
 * @param minUserAudience the minimum user audience required to see the post
 * @param minMembershipKind the minimum group membership required to see the post
 */
@JsonClass(generateAdapter = true)
public data class PostPermissionDto(
    @JvmField val destinationKind: AccountKind,
    @JvmField val minUserAudience: UserPostAudience? = null,
    @JvmField val minMembershipKind: GroupMembershipKind? = null,
)
