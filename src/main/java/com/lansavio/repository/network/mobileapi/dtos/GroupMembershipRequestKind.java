/*
 * Enum of membership request kinds; each name is its JSON text.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

/**
 * Moshi's built-in enum adapter converts by exact constant name.
 */
@JsonClass(generateAdapter = false)
public enum GroupMembershipRequestKind {
    followerOrMember,
    unknown
}
