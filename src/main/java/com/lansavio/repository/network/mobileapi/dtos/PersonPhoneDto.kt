/*
 * Carries one person's phone number and whether it can be called or texted, read from JSON.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter rejects JSON lacking number, canCall or canText; only line may be
 * omitted.
 */
@JsonClass(generateAdapter = true)
public data class PersonPhoneDto(
    @JvmField val number: String,
    @JvmField val line: String? = null,
    @JvmField val canCall: Boolean,
    @JvmField val canText: Boolean,
)
