/*
 * Names the three states a term can hold: granted, dismissed or unknown.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum TermStatus {
    granted,
    dismissed,
    unknown;
}
