package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * Each flag is nullable, so null is a third state apart from false.
 */
@EK(generateAdapter = true)
public data class AvailableActionsDto(
    public val createPost: Boolean? = null,
    public val seeMembers: Boolean? = null,
    public val sendGroupMessage: Boolean? = null,
    public val manageMembers: Boolean? = null,
    public val createFile: Boolean? = null,
)
