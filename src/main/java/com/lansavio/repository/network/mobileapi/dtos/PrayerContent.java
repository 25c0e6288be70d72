/*
 * Prayer topics, matched in JSON by constant name. Each name is the exact string read and written,
 * so renaming or removing a constant changes which inputs are accepted.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum PrayerContent {
   something,
   healing,
   mercy,
   justice,
   love,
   joy,
   peace,
   patience,
   kindness,
   goodness,
   faithfulness,
   gentleness,
   selfControl,
   provision,
   protection,
   chastity,
   generosity,
   modesty,
   wisdom,
   reconciliation,
   faith,
   salvation,
   knowledge,
   insight,
   gratitude,
   fillingSpirit,
   comfort,
   counsel,
   boldness,
   courage,
   rightWords,
   kingdom,
   revelation,
   spiritualGifts,
   miracle,
   freedom,
   deliverance,
   success,
   unity,
   harmony,
   discernment,
   deeperRelationship,
   strength,
   endurance,
   help,
   perseverance,
   escapeTemptation,
   forgiveSins,
   unknown;
}
