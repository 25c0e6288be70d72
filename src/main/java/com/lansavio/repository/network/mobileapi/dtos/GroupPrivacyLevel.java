/*
 * Enum of group privacy levels; each name is its JSON string.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

/**
 * Renaming a constant changes the JSON value Moshi reads and writes.
 */
@JsonClass(generateAdapter = false)
public enum GroupPrivacyLevel {
    open,

    closed,

    secret,

    unknown
}
