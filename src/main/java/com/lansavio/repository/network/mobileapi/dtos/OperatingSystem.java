/*
 * Enumerates android, ios and unknown as the accepted operating system values.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum OperatingSystem {
    android,
    ios,
    unknown
}
