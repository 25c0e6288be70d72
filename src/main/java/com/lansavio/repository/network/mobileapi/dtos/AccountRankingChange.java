package com.lansavio.repository.network.mobileapi.dtos;

import unnamed.EK;

/**
 * Constant names are the JSON strings matched on read and written, so renaming one changes the
 * wire format.
 */
@EK(
    generateAdapter = false
)
public enum AccountRankingChange {
  more,
  less,
  mute,
  reset,
  unknown
}
