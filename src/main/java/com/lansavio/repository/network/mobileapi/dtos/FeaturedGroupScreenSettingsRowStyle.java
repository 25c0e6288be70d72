package com.lansavio.repository.network.mobileapi.dtos;

import unnamed.EK;

@EK(
   generateAdapter = false
)
public enum FeaturedGroupScreenSettingsRowStyle {
   /**
    * Declaration order fixes the ordinal values; unknown is the last constant.
    */
   fill,
   card,
   roundedCard,
   circle,
   unknown;
}
