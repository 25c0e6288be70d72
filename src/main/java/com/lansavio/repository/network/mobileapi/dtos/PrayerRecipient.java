/*
 * Recipient categories, matched in JSON by constant name.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum PrayerRecipient {
   someone,
   me,
   spouse,
   familyMember,
   groupMember,
   friend,
   coworker,
   acquaintance,
   publicFigure,
   institution,
   region,
   nation,
   world,
   something,
   unknown;
}
