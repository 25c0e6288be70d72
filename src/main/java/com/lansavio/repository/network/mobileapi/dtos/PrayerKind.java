/*
 * Prayer types; each constant name is its JSON string.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum PrayerKind {
   petition,
   praise,
   thanksgiving,
   complaint,
   intercession,
   blessing,
   query,
   repentance,
   affirmation,
   other,
   unknown;
}
