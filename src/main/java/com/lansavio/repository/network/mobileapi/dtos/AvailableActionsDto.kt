/*
 * JSON model of five optional action flags; each is a nullable Boolean, so null marks an absent
 * field, distinct from an explicit false.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AvailableActionsDto(
    @JvmField public val createPost: Boolean? = null,
    @JvmField public val seeMembers: Boolean? = null,
    @JvmField public val sendGroupMessage: Boolean? = null,
    @JvmField public val manageMembers: Boolean? = null,
    @JvmField public val createFile: Boolean? = null,
)
