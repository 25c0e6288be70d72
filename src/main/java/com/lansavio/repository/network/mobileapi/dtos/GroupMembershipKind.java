/*
 * Enum of group membership roles; each constant name is its JSON string.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

/**
 * Without a generated adapter, Moshi's built-in enum adapter matches the constant names exactly.
 */
@JsonClass(generateAdapter = false)
public enum GroupMembershipKind {
    none,
    admin,
    moderator,
    member,
    follower,
    observer,

    unknown
}
