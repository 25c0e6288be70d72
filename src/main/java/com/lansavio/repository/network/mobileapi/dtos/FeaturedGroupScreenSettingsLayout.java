package com.lansavio.repository.network.mobileapi.dtos;

import unnamed.EK;

@EK(
   generateAdapter = false
)
public enum FeaturedGroupScreenSettingsLayout {
   /**
    * Declaration order fixes the ordinal values; unknown is the last constant.
    */
   list,
   grid,
   unknown;
}
