/*
 * Enum of group search scopes; each constant name is its JSON text.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

/**
 * Moshi's built-in enum adapter reads and writes exactly these names.
 */
@JsonClass(generateAdapter = false)
public enum GroupSearchScope {
    all,
    mine,
    joinable,
    unknown
}
