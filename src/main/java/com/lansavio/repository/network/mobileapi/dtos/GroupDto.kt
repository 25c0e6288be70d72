package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * Only kind is required. A null count differs from zero, and a null isPinned differs from false.
 */
@EK(generateAdapter = true)
data class GroupDto(
    val memberCount: Long? = null,
    val followerCount: Long? = null,
    val kind: String,

    val organizationUrl: String? = null,
    val city: String? = null,
    val stateAbbreviation: String? = null,
    val isPinned: Boolean? = null,

    val availableActions: AvailableActionsDto? = null,
    val invite: InviteDto? = null,
    val privacyLevel: GroupPrivacyLevel? = null,
    val membershipKind: GroupMembershipKind? = null
)
