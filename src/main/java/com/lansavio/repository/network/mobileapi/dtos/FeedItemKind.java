package com.lansavio.repository.network.mobileapi.dtos;

import unnamed.JsonClass;

/**
 * Lowercase constant names match the JSON strings as written.
 */
@JsonClass(
        generateAdapter = false
)
public enum FeedItemKind {
    post,
    event,
    newsletter,
    bulletin,
    note,
    unknown;
}
