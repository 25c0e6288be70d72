package com.lansavio.repository.network.mobileapi.dtos;

import unnamed.EK;

@EK(generateAdapter = false)
public enum SermonAssetKind {
  smallVideo,
  bigVideo,
  audio,
  thumbnail,
  unknown
}
