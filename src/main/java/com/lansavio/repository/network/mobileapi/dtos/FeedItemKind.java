/*
 * Feed item kinds matching FeedItemDto's payload properties, plus unknown.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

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
