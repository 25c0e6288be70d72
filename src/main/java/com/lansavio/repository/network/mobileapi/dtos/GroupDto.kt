/*
 * Describes a group for Moshi to parse, with only kind required; every other field becomes null
 * when the JSON omits it.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Member and follower counts are nullable Longs, so null means missing rather than zero.
 */
@JsonClass(generateAdapter = true)
data class GroupDto(
    @JvmField val memberCount: Long? = null,
    @JvmField val followerCount: Long? = null,
    @JvmField val kind: String,

    @JvmField val organizationUrl: String? = null,
    @JvmField val city: String? = null,
    @JvmField val stateAbbreviation: String? = null,
    @JvmField val isPinned: Boolean? = null,

    @JvmField val availableActions: AvailableActionsDto? = null,
    @JvmField val invite: InviteDto? = null,
    @JvmField val privacyLevel: GroupPrivacyLevel? = null,
    @JvmField val membershipKind: GroupMembershipKind? = null
)
