/*
 * Feed sort orders, with unknown as an extra constant.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(
        generateAdapter = false
)
public enum FeedSortOrder {
    relevance,
    createdDate,
    activity,
    unknown;
}
