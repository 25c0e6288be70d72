package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * The permission needed to see a post update.
 *
 * @param destinationKind the kind of account where the post appears
 * @param minMembershipKind the minimum group membership required to see the update
 */
@JsonClass(generateAdapter = true)
public data class PostUpdatePermissionDto(
    @JvmField val destinationKind: AccountKind,
    @JvmField val minMembershipKind: GroupMembershipKind? = null,
)
