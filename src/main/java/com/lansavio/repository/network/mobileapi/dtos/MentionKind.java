/*
 * Kinds of mention; with generateAdapter = false, Moshi's built-in enum support maps each constant
 * by its name.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum MentionKind {
    account,
    alias,
    unknown
}
