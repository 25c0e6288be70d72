/*
 * Enum of a user's relationship to a group; each name is its JSON string.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

/**
 * Moshi's built-in enum adapter uses these names as the exact JSON values.
 */
@JsonClass(generateAdapter = false)
public enum GroupRelationshipKind {

    none,

    participant,

    invited,

    requested,

    banned,

    unknown
}
